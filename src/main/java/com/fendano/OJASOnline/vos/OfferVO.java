/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.fendano.OJASOnline.vos;

public class OfferVO {

}
