// Part of the stand-in backend: a page reply (text/html) for the .aspx handlers.
package mallserver;

public class Html {
    final String text;

    public Html(String text) {
        this.text = text;
    }
}
