// Stand-in for Expo's DomWebView: a is counted.
package expo.modules.webview;

public class DomWebView {
    public int calls;

    public static void a(DomWebView view) {
        view.calls++;
    }
}
