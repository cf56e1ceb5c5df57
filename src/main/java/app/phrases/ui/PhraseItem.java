/*
 * Holds one phrase from the names array for the home grid.
 */
package app.phrases.ui;

public class PhraseItem {
    public String phrase;

    public PhraseItem(String phrase, int index) {
        this.phrase = phrase;
    }

}
