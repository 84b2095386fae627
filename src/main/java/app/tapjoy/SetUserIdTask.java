/*
 * Runnable that sends ConnectCore.userId to the host's set_publisher_user_id endpoint and judges
 * the XML reply. It builds the query from ConnectCore's generic and extra parameters and sends it
 * through the shared requestSender. Success means the first Success element's text trims to
 * exactly "true". On failure it either reports an error and sets ConnectCore.userIdFailed, or, if
 * the host URL changed during the request and no retry has happened yet, it sets userIdRetried and
 * calls ConnectCore.setUserId again with the same id.
 */
package app.tapjoy;

import com.huawei.hms.adapter.a_2;
import java.io.ByteArrayInputStream;
import java.util.HashMap;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import app.textfragment.CallbackAdapter;

public final class SetUserIdTask implements Runnable {

    @Override
    public final void run() {
        Logger.log(4, "TapjoyConnect", "Setting userID to " + ConnectCore.userId);

        // The URL is read before sending so that it can be compared with the current host URL once
        // the reply arrives.
        final String hostUrl = ConnectCore.getHostUrl();
        final RequestSender requestSender = ConnectCore.requestSender;
        final String url = a_2.h(hostUrl, "set_publisher_user_id?");
        final HashMap<String, String> paramsMap = ConnectCore.getGenericParams();
        // The extra parameters go in after the generic ones, so on a duplicate key the extra value
        // wins.
        paramsMap.putAll(ConnectCore.getExtraParams());
        final String query = BackgroundExecutor.toQueryString(paramsMap, false);
        final HttpResponse response = requestSender.sendRequest(url, query, 0, null, null);
        boolean success = false;
        // A null body skips parsing, which leaves success false.
        if (response.body != null) {
            Document doc;
            try {
                final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                try {
                    // Refusing DOCTYPE declarations stops entity definitions in the reply; a
                    // parser without this feature still parses, only without that restriction.
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                    // Parser does not support this feature
                }
                final ByteArrayInputStream stream = new ByteArrayInputStream(response.body.getBytes("UTF-8"));
                doc = factory.newDocumentBuilder().parse(stream);
            } catch (Exception e) {
                Logger.logError("TapjoyUtil", "buildDocument exception: " + e.toString());
                // A body that does not parse leaves doc null, and that is counted as failure
                // below.
                doc = null;
            }
            if (doc != null) {
                String text = null;
                // Only the first Success element is read; with none, item(0) returns null and text
                // stays null.
                final Element elmt = (Element) doc.getElementsByTagName("Success").item(0);
                if (elmt != null) {
                    final NodeList nl = elmt.getChildNodes();
                    final int plen = nl.getLength();
                    String value = "";
                    for (int j = 0; j < plen; ++j) {
                        final Node child = nl.item(j);
                        if (child != null) {
                            // The values of all direct child nodes are joined in order through
                            // CallbackAdapter's builder.
                            value = CallbackAdapter.newBuilder(value).append(child.getNodeValue()).toString();
                        }
                    }

                    if (value != null && !value.equals("")) {
                        text = value.trim();
                    }
                }
                // The match is case-sensitive after trimming, so " true\n" succeeds but "TRUE"
                // fails.
                if (text != null && text.equals("true")) {
                    success = true;
                }
            }
            else {
                success = false;
            }
        }
        // Retry once when the host URL has changed since this request was sent
        if (success || ConnectCore.userIdRetried || hostUrl.equalsIgnoreCase(ConnectCore.getHostUrl())) {
            if (success) {
                Logger.log(4, "TapjoyConnect", "Set userID is successful");
            }
            else {
                Logger.reportError("TapjoyConnect", new ErrorInfo(2, "Failed to set userID"));
                // The failure flag is set only on this final path, never while a retry is still
                // pending.
                ConnectCore.userIdFailed = true;
            }
        }
        else {
            // Because this is set before the retry, a second failure with a changed URL takes the
            // failure path instead of retrying again.
            ConnectCore.userIdRetried = true;
            ConnectCore.setUserId(ConnectCore.userId);
        }
    }
}
