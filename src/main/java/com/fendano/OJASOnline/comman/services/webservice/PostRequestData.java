package com.fendano.OJASOnline.comman.services.webservice;

/**
 * A form field of a request. The JSON services (UpdateCartService, UpdateBankInfoService) only declare an
 * empty list of them beside their JSON body.
 */
public class PostRequestData {
}
