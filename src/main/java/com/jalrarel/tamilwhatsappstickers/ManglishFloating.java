/*
 * Service that shows a draggable overlay window over other apps, with a collapsed view that
 * expands on tap. onCreate inflates the layout, adds it through WindowManager and attaches the
 * handlers. One close control stops the service, another collapses the view, the open button
 * starts Manglishkeyboard and stops the service, and a touch listener on the root drags the window
 * or expands it. The drag code updates the same LayoutParams object that addView received, and
 * onDestroy removes the view.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

public class ManglishFloating extends Service
{
    public View floatingView;
    public WindowManager windowManager;

    @Override
    public final IBinder onBind(Intent intent)
    {
        // Returning null means clients cannot bind; the service runs only when started.
        return null;
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        this.floatingView = LayoutInflater.from(this).inflate(R.layout.manglishfloating, null);

        WindowManager.LayoutParams params;

        // Below API 26 the overlay uses TYPE_PHONE; from API 26 on, apps must use
        // TYPE_APPLICATION_OVERLAY. FLAG_NOT_FOCUSABLE lets key input go to the window underneath.
        if (Build.VERSION.SDK_INT < 26) {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        }

        // The window starts at the top centre, 100 px down. With this gravity, x is an offset from
        // the horizontal centre.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.x = 0;
        params.y = 100;

        // addView throws at runtime when the overlay cannot be added, for example without the
        // overlay permission. The error is printed and setup continues on the unattached view.
        try {
            this.windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
            this.windowManager.addView(this.floatingView, params);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        final View collapseView = this.floatingView.findViewById(R.id.collapse_view);
        final View expandedView = this.floatingView.findViewById(R.id.expanded_container);

        ((ImageView)this.floatingView.findViewById(R.id.close_btn)).setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View v)
            {
                // Stopping the service triggers onDestroy, which removes the overlay.
                ManglishFloating.this.stopSelf();
            }
        });

        ((ImageView)this.floatingView.findViewById(R.id.close_button)).setOnClickListener(new CollapseClickListener(collapseView,expandedView ));

        ((Button)this.floatingView.findViewById(R.id.open_button)).setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View v)
            {
                Intent intent = new Intent(ManglishFloating.this, Manglishkeyboard.class);
                // A service has no task of its own, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ManglishFloating.this.startActivity(intent);
                ManglishFloating.this.stopSelf();
            }
        });

        final WindowManager.LayoutParams finalParams = params;
        this.floatingView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener()
        {
            // Window position and raw touch point captured at ACTION_DOWN; later events are
            // measured against them.
            public int initialX;

            public int initialY;

            public float touchStartX;

            public float touchStartY;

            public final boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    // Consuming the down event is what makes the MOVE and UP events reach this
                    // listener.
                    case MotionEvent.ACTION_DOWN:
                        this.initialX = finalParams.x;
                        this.initialY = finalParams.y;
                        this.touchStartX = event.getRawX();
                        this.touchStartY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Example: down at (200, 300) and up at (205, 296) gives diffs of 5 and
                        // -4, both under 10, so the gesture counts as a tap.
                        int diffX = (int)(event.getRawX() - this.touchStartX);
                        int diffY = (int)(event.getRawY() - this.touchStartY);
                        boolean isVisible = false;

                        // A short movement in any direction counts as a tap
                        if ((Math.abs(diffX) < 10) && (Math.abs(diffY) < 10))
                        {
                            View view = ManglishFloating.this.floatingView;
                            if ((view != null) && view.findViewById(R.id.collapse_view).getVisibility() != View.VISIBLE)
                            {
                                isVisible = false;
                            }
                            else
                            {
                                isVisible = true;
                            }

                            // A tap expands the view only while the collapsed view is showing;
                            // taps on the expanded view change nothing.
                            if (isVisible)
                            {
                                collapseView.setVisibility(View.GONE);
                                expandedView.setVisibility(View.VISIBLE);
                            }

                        }

                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // The new position is the start position plus the total finger travel. For
                        // example, starting from (0, 100), a drag of +40, +25 puts the window at
                        // (40, 125).
                        finalParams.x = this.initialX + (int)(event.getRawX() - this.touchStartX);
                        finalParams.y = this.initialY + (int)(event.getRawY() - this.touchStartY);
                        ManglishFloating.this.windowManager.updateViewLayout(ManglishFloating.this.floatingView, finalParams);
                        return true;
                    // Other actions, such as cancel, are not consumed.
                    default:
                        return false;
                }

            }
        });

    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        // Removes the overlay only when addView attached it; a failed addView leaves no parent.
        if (this.floatingView != null && this.floatingView.getParent() != null)
            this.windowManager.removeView(this.floatingView);
    }
}
