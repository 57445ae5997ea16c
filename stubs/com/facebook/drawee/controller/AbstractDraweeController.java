/* Stand-in for Fresco's drawee controller: the image request a SimpleDraweeView loads. */
package com.facebook.drawee.controller;

import com.facebook.imagepipeline.request.ImageRequest;

public class AbstractDraweeController {
    public final ImageRequest request;

    public AbstractDraweeController(ImageRequest request) {
        this.request = request;
    }
}
