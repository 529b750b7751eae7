/*
 * Stand-in for com.amazonaws.mobileconnectors.lambdainvoker.LambdaInvokerFactory of the AWS Mobile
 * SDK's Lambda invoker (aws-android-sdk-lambda), which no Maven repository here serves. build()
 * returns a proxy of an interface whose @LambdaFunction methods each invoke a Lambda function
 * through the AWS Lambda Invoke REST call (POST
 * https://lambda.<region>.amazonaws.com/2015-03-31/functions/<name>/invocations?Qualifier=<q>),
 * signed (Signature V4) with credentials from the given provider and bounded by the
 * ClientConfiguration's timeouts. The single argument goes as the JSON payload (Gson; no argument
 * means no payload) and the JSON reply is read into the method's generic return type. A function
 * error becomes LambdaFunctionException; an HTTP error AmazonServiceException; an I/O failure
 * AmazonClientException.
 */
package com.amazonaws.mobileconnectors.lambdainvoker;

import android.content.Context;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.DefaultRequest;
import com.amazonaws.auth.AWS4Signer;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.http.HttpMethodName;
import com.amazonaws.regions.Regions;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class LambdaInvokerFactory {

    private final Regions region;
    private final AWSCredentialsProvider provider;
    private final ClientConfiguration configuration;
    private final Gson gson = new Gson();

    public LambdaInvokerFactory(Context context, Regions region, AWSCredentialsProvider provider,
            ClientConfiguration configuration) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        if (provider == null) {
            throw new IllegalArgumentException("credentials provider can't be null");
        }
        this.region = region == null ? Regions.US_EAST_1 : region;
        this.provider = provider;
        this.configuration = configuration == null ? new ClientConfiguration() : configuration;
    }

    @SuppressWarnings("unchecked")
    public <T> T build(Class<T> interfaceClass) {
        return (T) Proxy.newProxyInstance(interfaceClass.getClassLoader(),
                new Class<?>[]{interfaceClass}, new Handler());
    }

    private final class Handler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "LambdaInvokerFactory proxy";
                }
            }
            LambdaFunction function = method.getAnnotation(LambdaFunction.class);
            if (function == null) {
                throw new UnsupportedOperationException("No LambdaFunction annotation for method " + method.getName());
            }
            if (args != null && args.length > 1) {
                throw new UnsupportedOperationException("LambdaFunctions take either 0 or 1 arguments.");
            }
            byte[] payload = args == null || args.length == 0 ? new byte[0]
                    : gson.toJson(args[0]).getBytes(StandardCharsets.UTF_8);
            String reply = call(method.getName(), function.qualifier(), payload);
            if (method.getReturnType() == void.class || reply.isEmpty()) {
                return null;
            }
            return gson.fromJson(reply, method.getGenericReturnType());
        }
    }

    private String call(String functionName, String qualifier, byte[] payload) {
        try {
            String host = "https://lambda." + region.getName() + ".amazonaws.com";
            String path = "/2015-03-31/functions/" + URLEncoder.encode(functionName, "UTF-8") + "/invocations";
            DefaultRequest<Void> request = new DefaultRequest<Void>("AWSLambda");
            request.setEndpoint(URI.create(host));
            request.setResourcePath(path);
            request.setHttpMethod(HttpMethodName.POST);
            request.addHeader("X-Amz-Invocation-Type", "RequestResponse");
            request.addHeader("X-Amz-Log-Type", "None");
            request.addHeader("Content-Type", "application/x-amz-json-1.1");
            if (!qualifier.isEmpty()) {
                request.addParameter("Qualifier", qualifier);
            }
            request.setContent(new ByteArrayInputStream(payload));
            AWS4Signer signer = new AWS4Signer();
            signer.setServiceName("lambda");
            signer.setRegionName(region.getName());
            signer.sign(request, provider.getCredentials());

            String query = qualifier.isEmpty() ? "" : "?Qualifier=" + URLEncoder.encode(qualifier, "UTF-8");
            HttpURLConnection connection = (HttpURLConnection) new URL(host + path + query).openConnection();
            connection.setConnectTimeout(configuration.getConnectionTimeout());
            connection.setReadTimeout(configuration.getSocketTimeout());
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                if (!"Host".equalsIgnoreCase(header.getKey()) && !"Content-Length".equalsIgnoreCase(header.getKey())) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(payload.length);
            OutputStream out = connection.getOutputStream();
            out.write(payload);
            out.close();

            int code = connection.getResponseCode();
            String body = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
            String requestId = connection.getHeaderField("x-amzn-RequestId");
            if (code >= 300) {
                AmazonServiceException e = new AmazonServiceException(errorMessage(body, "Unknown error"));
                e.setStatusCode(code);
                e.setServiceName("AWSLambda");
                e.setRequestId(requestId);
                String type = connection.getHeaderField("x-amzn-ErrorType");
                e.setErrorCode(type != null ? type.split(":")[0] : "Unknown");
                e.setErrorType(code >= 500 ? AmazonServiceException.ErrorType.Service : AmazonServiceException.ErrorType.Client);
                throw e;
            }
            if (connection.getHeaderField("X-Amz-Function-Error") != null) {
                throw new LambdaFunctionException(errorMessage(body, body));
            }
            return body;
        } catch (IOException e) {
            throw new AmazonClientException("Unable to execute HTTP request: " + e.getMessage(), e);
        }
    }

    /** The errorMessage (function error) or message (service error) of a JSON error body. */
    private static String errorMessage(String body, String fallback) {
        try {
            JsonElement element = new JsonParser().parse(body);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                for (String key : new String[]{"errorMessage", "message", "Message"}) {
                    if (object.has(key) && !object.get(key).isJsonNull()) {
                        return object.get(key).getAsString();
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON: keep the fallback
        }
        return fallback;
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
