/*
 * Pairs a billing response code with a readable message built from the caller's text and
 * IabHelper's description of the code.
 */
package com.welrinex.funaddictingbestgames.yummyburgerkids.util;

public class IabResult {
   int mResponse;
   String mMessage;
   public IabResult(int response, String message) {
      mResponse = response;
      // A null or blank message yields only the code's description. Otherwise the description is
      // appended directly, with no separator.
      if (message == null || message.trim().length() == 0) {
          mMessage = IabHelper.getResponseDesc(response);
      }
      else {
          mMessage = message + IabHelper.getResponseDesc(response);
      }
  }

  public int getResponse() { return mResponse; }
  public String getMessage() { return mMessage; }
  /**
   * Only code 0 counts as success. Every other code is a failure.
   */
  public boolean isSuccess() { return mResponse == 0; }
  public boolean isFailure() { return !isSuccess(); }
  public String toString() { 
	  return getMessage(); 
}
}
