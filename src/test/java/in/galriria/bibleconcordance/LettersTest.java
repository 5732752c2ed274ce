package in.galriria.bibleconcordance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import in.galriria.bibleconcordance.modal.Letters;

import org.junit.Test;

/**
 * Letters turns Unicode Tamil, as typed, into the glyph codes the app's font draws.
 */
public class LettersTest {

    @Test
    public void typedTamilTurnsIntoGlyphCodes() {
        Letters letters = new Letters();
        assertEquals("@", letters.getLetters("\u0b85"));                 // அ, a vowel
        assertEquals("L\u00f4", letters.getLetters("\u0b95\u0bbe"));      // கா, a consonant with its sign
        // Here a code comes out before the consonant's glyph, so the output order differs from the
        // typed order.
        assertEquals("\u00f9L\u00f4", letters.getLetters("\u0b95\u0bca")); // கொ, a sign on both sides
        assertEquals("d", letters.getLetters("\u0b95\u0bcd"));            // க், a pure consonant
        // Input outside the chart throws NullPointerException instead of giving the text "null".
        try {
            letters.getLetters("a");
            fail("a letter outside the chart must not be turned into \"null\"");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void eachFormOfARowKeepsItsOwnGlyph() {
        Letters letters = new Letters();
        assertEquals("^", letters.getLetters("\u0bb8"));                              // ஸ, not ஸ்
        assertEquals("b\u00f4", letters.getLetters("\u0b95\u0bcd\u0bb7\u0bbe"));     // க்ஷா
        assertEquals("\u00b6", letters.getLetters("\u0bb9\u0bbf"));                   // ஹி
        assertEquals("\u00f9_\u00f4", letters.getLetters("\u0b9c\u0bca"));             // ஜொ, typed as one sign
        assertEquals("\u00f9\u02c6[", letters.getLetters("\u0bb7\u0bcc"));             // ஷௌ
        assertEquals("\u00fab\u00f4", letters.getLetters("\u0b95\u0bcd\u0bb7\u0bcb")); // க்ஷோ
        assertEquals("\u00f9R[", letters.getLetters("\u0ba4\u0bcc"));                 // தௌ
        assertEquals("\u00fb\\", letters.getLetters("\u0bb1\u0bc8"));                // றை, one ற
        assertEquals("X\u00f4", letters.getLetters("\u0bb2\u0bbe"));                  // லா
        assertEquals("\u00ad", letters.getLetters("\u0bb2\u0bbf"));                   // லி
    }
}
