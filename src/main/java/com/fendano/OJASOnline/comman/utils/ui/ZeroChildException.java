/*
 * Checked exception with an optional message and no added state or behavior.
 */
package com.fendano.OJASOnline.comman.utils.ui;

public class ZeroChildException extends Exception
{
    private static final long serialVersionUID = 1L;
    
    public ZeroChildException() {
    }
    
    public ZeroChildException(final String message) {
        super(message);
    }
}
