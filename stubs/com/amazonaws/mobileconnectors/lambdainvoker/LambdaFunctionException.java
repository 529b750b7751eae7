/*
 * Stand-in for com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunctionException of the AWS
 * Mobile SDK's Lambda invoker (aws-android-sdk-lambda), which no Maven repository here serves.
 * Thrown by a LambdaInvokerFactory proxy when the invoked function itself failed (the Invoke reply
 * carries the X-Amz-Function-Error header); the message is the function's errorMessage.
 */
package com.amazonaws.mobileconnectors.lambdainvoker;

import com.amazonaws.AmazonClientException;

public class LambdaFunctionException extends AmazonClientException {

    private static final long serialVersionUID = 1L;

    public LambdaFunctionException(String message) {
        super(message);
    }
}
