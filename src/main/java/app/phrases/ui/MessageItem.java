/*
 * Pairs a favorite phrase's text with its type, mirroring the FAVORITE table's two columns.
 */
package app.phrases.ui;

public class MessageItem {
    public String text;
    public String type;

    public MessageItem(String text, String type) {
        this.text = text;
        this.type = type;
    }




}
