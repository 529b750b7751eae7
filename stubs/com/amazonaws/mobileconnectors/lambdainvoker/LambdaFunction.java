/*
 * Stand-in for com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunction of the AWS Mobile SDK's
 * Lambda invoker (aws-android-sdk-lambda), which no Maven repository here serves. Marks a method of
 * an interface built by LambdaInvokerFactory as a call of the Lambda function of the method's name.
 */
package com.amazonaws.mobileconnectors.lambdainvoker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LambdaFunction {

    /** The function version or alias to invoke; empty means $LATEST. */
    String qualifier() default "";
}
