/* Stand-in for Dexter's DexterError: why a check could not be made. */
package com.karumi.dexter.listener;

public enum DexterError {
    REQUEST_ONGOING, NO_PERMISSIONS_REQUESTED
}
