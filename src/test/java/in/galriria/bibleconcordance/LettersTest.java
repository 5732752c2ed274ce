package in.galriria.bibleconcordance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import in.galriria.bibleconcordance.modal.Letters;

import org.junit.Test;

public class LettersTest {

    @Test
    public void typedTamilTurnsIntoGlyphCodes() {
        Letters letters = new Letters();
        assertEquals("@", letters.getLetters("\u0b85"));                 // அ, a vowel
        assertEquals("L\u00f4", letters.getLetters("\u0b95\u0bbe"));      // கா, a consonant with its sign
        assertEquals("\u00f9L\u00f4", letters.getLetters("\u0b95\u0bca")); // கொ, a sign on both sides
        assertEquals("d", letters.getLetters("\u0b95\u0bcd"));            // க், a pure consonant
        try {
            letters.getLetters("a");
            fail("a letter outside the chart must not be turned into \"null\"");
        } catch (NullPointerException expected) {
        }
    }
}
