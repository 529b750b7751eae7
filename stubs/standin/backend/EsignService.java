/*
 * Part of the backend stand-in: stands in for the e-sign service that the vendored eSign SDKs open
 * in their WebView (com.torvenor.in.esign2sdk: app./ext.torvenor.in; com.torvenor.in.esignsdk:
 * app./ext.inksign.example). A plain stand-in: every path answers one signing page. The SDK opens
 * <base>/#/gateway/login/<documentId>/<random>/<signer> (#/enach-mandate-direct/... for a mandate);
 * the page shows the document and the signer and reports through the SDK's JavaScript bridges:
 * Sign calls androidListener.sendEvent, Cancel androidListener.sendFailureEvent (SDK v2 only), and
 * each step goes to androidStateChangeListener.sendCurrentState (SDK v2 only).
 */
package standin.backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import standin.backend.BackendStandIn.Request;
import standin.backend.BackendStandIn.Response;

final class EsignService {

    static final List<String> HOSTS = Arrays.asList("app.torvenor.in", "ext.torvenor.in", "app.inksign.example",
            "ext.inksign.example");

    private static final String PAGE = "<!DOCTYPE html>\n"
            + "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
            + "<title>Sign document</title></head>\n"
            + "<body style=\"font-family:sans-serif;padding:16px\">\n"
            + "<h2>Sign document</h2>\n"
            + "<p>Document: <b id=\"doc\"></b><br>Signer: <b id=\"signer\"></b></p>\n"
            + "<button onclick=\"sign()\">Sign</button> <button onclick=\"cancel()\">Cancel</button>\n"
            + "<script>\n"
            + "var p = location.hash.split('?')[0].split('/');\n"
            + "var doc = p[p.length - 3], signer = decodeURIComponent(p[p.length - 1]), txn = 'txn-' + Date.now();\n"
            + "document.getElementById('doc').textContent = doc;\n"
            + "document.getElementById('signer').textContent = signer;\n"
            + "function state(s) { if (window.androidStateChangeListener) androidStateChangeListener.sendCurrentState(s); }\n"
            + "function result(status) { return JSON.stringify({txn_id: txn, torvenor_doc_id: doc, status: status}); }\n"
            + "function sign() { state('signed'); androidListener.sendEvent('esign', txn, result('signed')); }\n"
            + "function cancel() { if (androidListener.sendFailureEvent) androidListener.sendFailureEvent('esign', txn, result('cancelled'), '0'); }\n"
            + "state('document_shown');\n"
            + "</script></body></html>\n";

    private EsignService() {
    }

    static boolean serves(String host) {
        return HOSTS.contains(host);
    }

    static Response handle(Request r) {
        return new Response(200, "text/html; charset=utf-8", PAGE.getBytes(StandardCharsets.UTF_8));
    }
}
