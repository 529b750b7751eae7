/*
 * Part of the backend stand-in: stands in for the AWS services and Facebook's Graph API on the host
 * names the served SDKs use, as they reach them through the stand-in's proxy.
 *  - lambda.<region>.amazonaws.com: the Lambda Invoke REST call; the caller is the Cognito identity
 *    whose credentials signed the request; the function runs in Functions;
 *  - cognito-identity.<region>.amazonaws.com: GetId, GetOpenIdToken,
 *    GetOpenIdTokenForDeveloperIdentity, GetCredentialsForIdentity (JSON 1.1 protocol);
 *  - s3 (path-style and virtual-hosted): a working object store (PUT incl. aws-chunked bodies, GET,
 *    HEAD, DELETE, multipart upload) of the uploaded bytes;
 *  - rekognition.<region>.amazonaws.com: DetectFaces / DetectText / CompareFaces, a plain stand-in
 *    (faces found in any decodable image, text as a test set it);
 *  - graph.facebook.com: /me for the access tokens it knows; other Graph calls answer empty.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import standin.backend.BackendStandIn.Request;
import standin.backend.BackendStandIn.Response;

final class AwsServices {

    private static final String[] REGIONS = {"ap-south-1", "us-east-1"};
    private static final long CREDENTIALS_LIFETIME = 60 * 60 * 1000L;
    private static final long OPENID_TOKEN_LIFETIME = 24 * 60 * 60 * 1000L;

    private final Store store;
    private final Functions functions;
    private final SecureRandom random = new SecureRandom();
    /** "bucket/key" -> bytes (the store's S3 objects). */
    private final Map<String, byte[]> objects;
    /** uploadId -> "bucket/key" and its parts. */
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> uploadKeys = new ConcurrentHashMap<>();

    AwsServices(Store store, Functions functions) {
        this.store = store;
        this.functions = functions;
        this.objects = store.s3;
    }

    /** The host names the proxy opens tunnels to; every other host is refused. */
    static boolean serves(String host) {
        String h = host.toLowerCase(Locale.ROOT);
        if (h.equals("graph.facebook.com") || EsignService.serves(h)) {
            return true;
        }
        if (!h.endsWith(".amazonaws.com")) {
            return false;
        }
        return h.startsWith("lambda.") || h.startsWith("cognito-identity.") || h.startsWith("rekognition.") || isS3(h);
    }

    private static boolean isS3(String host) {
        return host.matches("(.+\\.)?s3([.-][a-z0-9-]+)?\\.amazonaws\\.com");
    }

    /** Names the TLS certificate covers (wildcards reach one label: virtual-hosted S3 buckets). */
    static List<String> certificateNames() {
        List<String> names = new ArrayList<>();
        names.add("graph.facebook.com");
        names.addAll(EsignService.HOSTS);
        names.add("s3.amazonaws.com");
        names.add("*.s3.amazonaws.com");
        for (String region : REGIONS) {
            for (String service : new String[]{"lambda", "cognito-identity", "rekognition", "s3"}) {
                names.add(service + "." + region + ".amazonaws.com");
            }
            names.add("*.s3." + region + ".amazonaws.com");
            names.add("s3-" + region + ".amazonaws.com");
            names.add("*.s3-" + region + ".amazonaws.com");
        }
        return names;
    }

    Response handle(Request r) {
        if (EsignService.serves(r.host)) {
            return EsignService.handle(r);
        }
        if (r.host.equals("graph.facebook.com")) {
            return graph(r);
        }
        if (r.host.startsWith("lambda.")) {
            return lambda(r);
        }
        if (r.host.startsWith("cognito-identity.")) {
            return cognito(r);
        }
        if (r.host.startsWith("rekognition.")) {
            return rekognition(r);
        }
        return s3(r);
    }

    // ---- Lambda ----

    private static final Pattern INVOKE = Pattern.compile("/2015-03-31/functions/([^/]+)/invocations");
    private static final Pattern CREDENTIAL = Pattern.compile("Credential=([^/,\\s]+)/");

    private Response lambda(Request r) {
        Matcher m = INVOKE.matcher(r.path);
        if (!"POST".equals(r.method) || !m.matches()) {
            return awsError(404, "ResourceNotFoundException", "No such Lambda resource: " + r.path);
        }
        String function = decode(m.group(1));
        String identityId;
        synchronized (store) {
            Matcher c = CREDENTIAL.matcher(r.header("authorization") == null ? "" : r.header("authorization"));
            Store.Credentials credentials = c.find() ? store.credentials.get(c.group(1)) : null;
            if (credentials == null) {
                return awsError(403, "UnrecognizedClientException", "The security token included in the request is invalid.");
            }
            if (credentials.expires < System.currentTimeMillis()) {
                return awsError(403, "ExpiredTokenException", "The security token included in the request is expired");
            }
            identityId = credentials.identityId;
        }
        JsonElement payload = Json.parse(r.text());
        try {
            JsonElement reply = functions.invoke(function, identityId, payload);
            if (reply == null) {
                return awsError(404, "ResourceNotFoundException", "Function not found: " + function);
            }
            return Response.json(200, reply).header("X-Amz-Executed-Version", "1");
        } catch (Functions.FunctionError e) {
            BackendStandIn.log(function + " failed: " + e.getMessage());
            return Response.json(200, Json.obj("errorMessage", e.getMessage(), "errorType", "Error"))
                    .header("X-Amz-Function-Error", "Unhandled");
        } catch (RuntimeException e) {
            BackendStandIn.log(function + " failed: " + e);
            return Response.json(200, Json.obj("errorMessage", String.valueOf(e), "errorType", e.getClass().getSimpleName()))
                    .header("X-Amz-Function-Error", "Unhandled");
        }
    }

    // ---- Cognito Identity ----

    private Response cognito(Request r) {
        String target = r.header("x-amz-target") == null ? "" : r.header("x-amz-target");
        String operation = target.substring(target.indexOf('.') + 1);
        JsonElement in = Json.parse(r.text());
        long now = System.currentTimeMillis();
        synchronized (store) {
            switch (operation) {
                case "GetId": {
                    Map<String, String> logins = logins(in);
                    String identityId = identityForLogins(Json.s(in, "IdentityPoolId"), logins, null);
                    if (identityId == null) {
                        return awsError(400, "NotAuthorizedException", "Invalid login token.");
                    }
                    store.save();
                    return Response.json(200, Json.obj("IdentityId", identityId));
                }
                case "GetOpenIdToken":
                case "GetOpenIdTokenForDeveloperIdentity": {
                    Map<String, String> logins = logins(in);
                    String identityId = identityForLogins(Json.s(in, "IdentityPoolId"), logins, Json.s(in, "IdentityId"));
                    if (identityId == null) {
                        return awsError(400, "NotAuthorizedException", "Invalid login token.");
                    }
                    String token = openIdToken(identityId);
                    store.save();
                    return Response.json(200, Json.obj("IdentityId", identityId, "Token", token));
                }
                case "GetCredentialsForIdentity": {
                    String identityId = Json.s(in, "IdentityId");
                    Store.Identity identity = identityId == null ? null : store.identities.get(identityId);
                    if (identity == null) {
                        return awsError(400, "ResourceNotFoundException", "IdentityId '" + identityId + "' not found.");
                    }
                    for (Map.Entry<String, String> login : logins(in).entrySet()) {
                        if (login.getKey().startsWith("cognito-identity")) {
                            Store.Token token = store.openIdTokens.get(login.getValue());
                            if (token == null || !identityId.equals(token.identityId)) {
                                return awsError(400, "NotAuthorizedException", "Invalid login token. Not a valid OpenId Connect identity token.");
                            }
                            if (token.expires < now) {
                                return awsError(400, "NotAuthorizedException", "Invalid login token. Token expired.");
                            }
                        } else if (!login.getValue().equals(identity.logins.get(login.getKey()))) {
                            return awsError(400, "NotAuthorizedException", "Invalid login token. Logins don't match.");
                        }
                    }
                    Store.Credentials credentials = new Store.Credentials();
                    credentials.identityId = identityId;
                    credentials.secretKey = randomText(30);
                    credentials.sessionToken = randomText(60);
                    credentials.expires = now + CREDENTIALS_LIFETIME;
                    String accessKey = "ASIA" + randomText(16).toUpperCase(Locale.ROOT);
                    store.credentials.put(accessKey, credentials);
                    store.save();
                    return Response.json(200, Json.obj("IdentityId", identityId, "Credentials", Json.obj(
                            "AccessKeyId", accessKey, "SecretKey", credentials.secretKey,
                            "SessionToken", credentials.sessionToken, "Expiration", credentials.expires / 1000)));
                }
                default:
                    return awsError(400, "UnknownOperationException", "Unknown operation " + target);
            }
        }
    }

    private static Map<String, String> logins(JsonElement in) {
        Map<String, String> logins = new TreeMap<>();
        JsonObject o = Json.o(in, "Logins");
        if (o != null) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                logins.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            }
        }
        return logins;
    }

    /**
     * The identity the logins belong to (a known Facebook token maps to the identity of that
     * Facebook user; a Cognito OpenID token to its identity), or a new identity in the pool; null
     * when a login is not valid. Callers hold the store's lock.
     */
    private String identityForLogins(String pool, Map<String, String> logins, String identityId) {
        for (Map.Entry<String, String> login : logins.entrySet()) {
            if (login.getKey().startsWith("cognito-identity")) {
                Store.Token token = store.openIdTokens.get(login.getValue());
                return token == null || token.expires < System.currentTimeMillis() ? null : token.identityId;
            }
            if (login.getKey().equals("graph.facebook.com")) {
                JsonObject profile = store.facebookUsers.get(login.getValue());
                if (profile == null) {
                    return null;
                }
                for (Map.Entry<String, Store.Identity> e : store.identities.entrySet()) {
                    if (Json.s(profile, "id").equals(e.getValue().logins.get("graph.facebook.com#id"))) {
                        e.getValue().logins.put("graph.facebook.com", login.getValue());
                        return e.getKey();
                    }
                }
                Store.Identity identity = newIdentity(pool);
                identity.logins.put("graph.facebook.com", login.getValue());
                identity.logins.put("graph.facebook.com#id", Json.s(profile, "id"));
                return lastIdentityId;
            }
            if (identityId != null && store.identities.containsKey(identityId)) {
                store.identities.get(identityId).logins.put(login.getKey(), login.getValue());
                return identityId;
            }
        }
        if (identityId != null && store.identities.containsKey(identityId)) {
            return identityId;
        }
        newIdentity(pool);
        return lastIdentityId;
    }

    private String lastIdentityId;

    /** A new Cognito identity (callers hold the store's lock). */
    Store.Identity newIdentity(String pool) {
        Store.Identity identity = new Store.Identity();
        lastIdentityId = (pool == null || !pool.contains(":") ? "ap-south-1" : pool.substring(0, pool.indexOf(':')))
                + ":" + UUID.randomUUID();
        store.identities.put(lastIdentityId, identity);
        return identity;
    }

    /** An OpenID token for the identity, valid for a day (callers hold the store's lock). */
    String openIdToken(String identityId) {
        Store.Token token = new Store.Token();
        token.identityId = identityId;
        token.expires = System.currentTimeMillis() + OPENID_TOKEN_LIFETIME;
        String text = "eyJ" + randomText(40);
        store.openIdTokens.put(text, token);
        return text;
    }

    /** A developer-authenticated identity for a user, made on first login (callers hold the lock). */
    String developerIdentity(String userID) {
        for (Map.Entry<String, Store.Identity> e : store.identities.entrySet()) {
            if (userID.equals(e.getValue().userID)) {
                return e.getKey();
            }
        }
        Store.Identity identity = newIdentity(store.config("KEY_COGNITO_IDENTITY_POOL", "ap-south-1:standin"));
        identity.userID = userID;
        identity.logins.put("login.nira.customer", userID);
        return lastIdentityId;
    }

    String randomText(int length) {
        String alphabet = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    // ---- S3 ----

    private Response s3(Request r) {
        String host = r.host;
        String path = decode(r.path);
        String bucket;
        String key;
        int s3 = host.indexOf(".s3");
        if (s3 > 0) {
            bucket = host.substring(0, s3);
            key = path.startsWith("/") ? path.substring(1) : path;
        } else {
            String p = path.startsWith("/") ? path.substring(1) : path;
            int slash = p.indexOf('/');
            bucket = slash < 0 ? p : p.substring(0, slash);
            key = slash < 0 ? "" : p.substring(slash + 1);
        }
        String name = bucket + "/" + key;
        Map<String, String> params = r.params();
        switch (r.method) {
            case "PUT": {
                byte[] bytes = payload(r);
                if (params.containsKey("partNumber") && params.containsKey("uploadId")) {
                    TreeMap<Integer, byte[]> parts = uploads.get(params.get("uploadId"));
                    if (parts == null) {
                        return s3Error(404, "NoSuchUpload", "The specified upload does not exist.");
                    }
                    parts.put(Integer.parseInt(params.get("partNumber")), bytes);
                    return new Response(200, null, new byte[0]).header("ETag", "\"" + md5(bytes) + "\"");
                }
                objects.put(name, bytes);
                BackendStandIn.log("S3 stored " + name + " (" + bytes.length + " bytes)");
                return new Response(200, null, new byte[0]).header("ETag", "\"" + md5(bytes) + "\"");
            }
            case "POST": {
                if (params.containsKey("uploads")) {
                    String uploadId = randomText(24);
                    uploads.put(uploadId, new TreeMap<>());
                    uploadKeys.put(uploadId, name);
                    return new Response(200, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                            + "<InitiateMultipartUploadResult><Bucket>" + xml(bucket) + "</Bucket><Key>" + xml(key)
                            + "</Key><UploadId>" + uploadId + "</UploadId></InitiateMultipartUploadResult>").getBytes(StandardCharsets.UTF_8));
                }
                if (params.containsKey("uploadId")) {
                    TreeMap<Integer, byte[]> parts = uploads.remove(params.get("uploadId"));
                    String target = uploadKeys.remove(params.get("uploadId"));
                    if (parts == null) {
                        return s3Error(404, "NoSuchUpload", "The specified upload does not exist.");
                    }
                    ByteArrayOutputStream all = new ByteArrayOutputStream();
                    for (byte[] part : parts.values()) {
                        all.write(part, 0, part.length);
                    }
                    objects.put(target, all.toByteArray());
                    BackendStandIn.log("S3 stored " + target + " (" + all.size() + " bytes, multipart)");
                    return new Response(200, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                            + "<CompleteMultipartUploadResult><Bucket>" + xml(bucket) + "</Bucket><Key>" + xml(key)
                            + "</Key><ETag>\"" + md5(all.toByteArray()) + "-" + parts.size() + "\"</ETag></CompleteMultipartUploadResult>")
                            .getBytes(StandardCharsets.UTF_8));
                }
                return s3Error(400, "InvalidRequest", "Unsupported POST");
            }
            case "DELETE": {
                if (params.containsKey("uploadId")) {
                    uploads.remove(params.get("uploadId"));
                    uploadKeys.remove(params.get("uploadId"));
                } else {
                    objects.remove(name);
                }
                return new Response(204, null, new byte[0]);
            }
            case "GET":
            case "HEAD": {
                byte[] bytes = objects.get(name);
                if (bytes == null) {
                    return s3Error(404, "NoSuchKey", "The specified key does not exist.");
                }
                return new Response(200, contentType(key), bytes)
                        .header("ETag", "\"" + md5(bytes) + "\"")
                        .header("Last-Modified", Json.format("EEE, dd MMM yyyy HH:mm:ss 'GMT'", System.currentTimeMillis()))
                        .header("Accept-Ranges", "bytes");
            }
            default:
                return s3Error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    byte[] s3Get(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    /** The object bytes of a PUT, decoding the aws-chunked (streaming Signature V4) framing. */
    private static byte[] payload(Request r) {
        String sha = r.header("x-amz-content-sha256");
        String encoding = r.header("content-encoding");
        boolean chunked = (sha != null && sha.startsWith("STREAMING-")) || (encoding != null && encoding.contains("aws-chunked"));
        if (!chunked) {
            return r.body;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            BackendStandIn.dechunk(new ByteArrayInputStream(r.body), out);
        } catch (IOException | NumberFormatException e) {
            BackendStandIn.log("bad aws-chunked body: " + e);
        }
        return out.toByteArray();
    }

    private static String contentType(String key) {
        String k = key.toLowerCase(Locale.ROOT);
        if (k.endsWith(".pdf")) {
            return "application/pdf";
        } else if (k.endsWith(".jpg") || k.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (k.endsWith(".png")) {
            return "image/png";
        } else if (k.endsWith(".html") || k.endsWith(".htm")) {
            return "text/html";
        }
        return "application/octet-stream";
    }

    private static Response s3Error(int status, String code, String message) {
        return new Response(status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code
                + "</Code><Message>" + xml(message) + "</Message><RequestId>standin</RequestId></Error>")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String md5(byte[] bytes) {
        return hex("MD5", bytes);
    }

    static String sha256(String text) {
        return hex("SHA-256", text.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(String algorithm, byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- Rekognition ----

    private Response rekognition(Request r) {
        String target = r.header("x-amz-target") == null ? "" : r.header("x-amz-target");
        String operation = target.substring(target.indexOf('.') + 1);
        JsonElement in = Json.parse(r.text());
        String text;
        int faces;
        synchronized (store) {
            text = store.rekognitionText == null ? "" : store.rekognitionText;
            faces = store.rekognitionFaces;
        }
        switch (operation) {
            case "DetectFaces": {
                if (!decodable(image(Json.o(in, "Image")))) {
                    return awsError(400, "InvalidImageFormatException", "Request has invalid image format");
                }
                JsonArray details = new JsonArray();
                for (int i = 0; i < faces; i++) {
                    details.add(face());
                }
                return Response.json(200, Json.obj("FaceDetails", details));
            }
            case "DetectText": {
                if (!decodable(image(Json.o(in, "Image")))) {
                    return awsError(400, "InvalidImageFormatException", "Request has invalid image format");
                }
                JsonArray detections = new JsonArray();
                int id = 0;
                for (String line : text.split("\n")) {
                    if (!line.trim().isEmpty()) {
                        detections.add(Json.obj("DetectedText", line.trim(), "Type", "LINE", "Id", id++, "Confidence", 99.0));
                    }
                }
                return Response.json(200, Json.obj("TextDetections", detections));
            }
            case "CompareFaces": {
                byte[] source = image(Json.o(in, "SourceImage"));
                byte[] targetImage = image(Json.o(in, "TargetImage"));
                if (!decodable(source) || !decodable(targetImage)) {
                    return awsError(400, "InvalidImageFormatException", "Request has invalid image format");
                }
                JsonArray matches = new JsonArray();
                if (faces > 0) {
                    matches.add(Json.obj("Similarity", 99.0, "Face", face()));
                }
                return Response.json(200, Json.obj("SourceImageFace", face(), "FaceMatches", matches, "UnmatchedFaces", new JsonArray()));
            }
            default:
                return awsError(400, "UnknownOperationException", "Unknown operation " + target);
        }
    }

    private static JsonObject face() {
        return Json.obj("BoundingBox", Json.obj("Width", 0.5, "Height", 0.5, "Left", 0.25, "Top", 0.25),
                "AgeRange", Json.obj("Low", 20, "High", 40),
                "EyesOpen", Json.obj("Value", true, "Confidence", 99.0),
                "Confidence", 99.0);
    }

    /** The image bytes a request names: inline (Bytes) or an object in the S3 stand-in. */
    private byte[] image(JsonObject image) {
        if (image == null) {
            return null;
        }
        if (Json.s(image, "Bytes") != null) {
            return Base64.getDecoder().decode(Json.s(image, "Bytes"));
        }
        JsonObject s3 = Json.o(image, "S3Object");
        return s3 == null ? null : objects.get(Json.s(s3, "Bucket") + "/" + Json.s(s3, "Name"));
    }

    private static boolean decodable(byte[] bytes) {
        try {
            return bytes != null && ImageIO.read(new ByteArrayInputStream(bytes)) != null;
        } catch (IOException e) {
            return false;
        }
    }

    // ---- Facebook Graph ----

    private Response graph(Request r) {
        Map<String, String> params = r.params();
        String token = params.get("access_token");
        if (token == null && r.header("authorization") != null) {
            token = r.header("authorization").replaceFirst("(?i)^(OAuth|Bearer)\\s+", "");
        }
        if (r.path.matches("(/v[0-9.]+)?/me/?")) {
            JsonObject profile;
            synchronized (store) {
                profile = token == null ? null : store.facebookUsers.get(token);
            }
            if (profile == null) {
                return Response.json(400, Json.obj("error", Json.obj("message", "Invalid OAuth access token.",
                        "type", "OAuthException", "code", 190)));
            }
            return Response.json(200, profile);
        }
        return Response.json(200, "POST".equals(r.method) ? Json.obj("success", true) : new JsonObject());
    }

    // ---- shared ----

    private static Response awsError(int status, String type, String message) {
        return Response.json(status, Json.obj("__type", type, "message", message))
                .header("x-amzn-ErrorType", type)
                .header("x-amzn-RequestId", UUID.randomUUID().toString());
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }
}
