package com.fendano.OJASOnline.views;

import android.os.Bundle;

/**
 * Supplies a bundle for a given object.
 */
public interface BundleInterface {
   /**
    * Implementations decide how the given object becomes bundle contents.
    */
   public Bundle getBundle(Object object);
}
