/*
 * Maps Tamil Unicode letters and syllables to the character sequences that spell the same shapes
 * in a legacy Tamil font. The mapping lives in one static LinkedHashMap that the constructor
 * fills, so callers must construct a Letters at least once before reading it. Afterwards, the map
 * can be read whole through getLetters() or one key at a time through getLetters(String). Lookups
 * match exact key strings only. Each key is a whole letter or syllable, made of a base letter plus
 * any virama or vowel sign. Iteration follows the order of the first constructor call.
 */
package in.galriria.bibleconcordance.modal;

import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Instances hold no state of their own. Every instance reads and writes the same static map.
 */
public class Letters {

    // Tamil Unicode letters mapped to their glyph codes in the legacy Tamil font
    private static final LinkedHashMap<String, String> letters = new LinkedHashMap<>();

    /**
     * Every construction puts the same entries into the shared static map again. In a
     * LinkedHashMap, re-putting an existing key replaces its value but keeps its original
     * position, so repeated construction leaves the size and the iteration order unchanged.
     */
    public Letters() {
        // Independent vowels each map to a single glyph character, from "@" for அ up to "J" for ஓ.
        letters.put("அ", "@");
        letters.put("ஆ", "A");
        letters.put("இ", "B");
        letters.put("ஈ", "C");
        letters.put("உ", "D");
        letters.put("ஊ", "E");
        letters.put("எ", "F");
        letters.put("ஏ", "G");
        letters.put("ஐ", "H");
        letters.put("ஒ", "I");
        letters.put("ஓ", "J");
        // The escape is U+0B94, the independent AU letter. Its value is two glyphs: ஒ's "I"
        // followed by "[".
        letters.put("\u0b94", "I[");

        // Consonants with a virama map to one lowercase glyph letter each, running from "d" for க்
        // to "z" for க்ஷ்.
        letters.put("க்", "d");
        letters.put("ங்", "e");
        letters.put("ச்", "f");
        letters.put("ஞ்", "g");
        letters.put("ட்", "h");
        letters.put("ண்", "i");
        letters.put("த்", "j");
        letters.put("ந்", "k");
        letters.put("ப்", "l");
        letters.put("ம்", "m");
        letters.put("ய்", "n");
        letters.put("ர்", "o");
        letters.put("ல்", "p");
        letters.put("வ்", "q");
        letters.put("ழ்", "r");
        letters.put("ள்", "s");
        letters.put("ற்", "t");
        letters.put("ன்", "u");
        letters.put("ஸ்", "v");
        letters.put("ஜ்", "w");
        letters.put("ஷ்", "x");
        letters.put("ஹ்", "y");
        // This key is four code points: க, virama, ஷ, virama. It is distinct from the "க்" key, so
        // a lookup of "க்" never returns this value.
        letters.put("க்ஷ்", "z");
        //Other Small letters
        //"க","கி","கீ","கு","கூ","கெ","கே","கை","கொ","கோ","கௌ"
        letters.put("க", "L");
        letters.put("கா", "Lô");
        // The i, ī, u and ū signs are not built from parts. Each consonant has its own
        // single-character glyph for each of them, for example "¡" for கி.
        letters.put("கி", "¡");
        letters.put("கீ", "¸");
        letters.put("கு", "Ï");
        letters.put("கூ", "á");
        // For the e, ē and ai signs, the sign's glyph comes before the consonant glyph. So "கெ"
        // becomes "ù" followed by க's "L". Likewise "ú" is used for ē and "û" for ai.
        letters.put("கெ", "ùL");
        letters.put("கே", "úL");
        letters.put("கை", "ûL");
        // The o, ō and au keys are given as escapes: the consonant, then one vowel-sign code point
        // (U+0BCA, U+0BCB or U+0BCC). The o and ō values wrap the consonant glyph, for example
        // "கொ" becomes "ù" + "L" + "ô". The au values end in "[" instead of "ô".
        letters.put("\u0b95\u0bca", "ùLô");
        letters.put("\u0b95\u0bcb", "úLô");
        letters.put("\u0b95\u0bcc", "ùL[");

        //"ங","ஙா","ஙி","ஙீ","ஙு","ஙூ","ஙெ","ஙே","ஙை","ஙொ","ஙோ","ஙௌ"
        letters.put("ங", "M");
        letters.put("ஙா", "Mô");
        letters.put("ஙி", "¢");
        letters.put("ஙீ", "¹");
        letters.put("ஙு", "Ð");
        letters.put("ஙூ", "â");
        letters.put("ஙெ", "ùM");
        letters.put("ஙே", "úM");
        letters.put("ஙை", "ûM");
        letters.put("\u0b99\u0bca", "ùMô");
        letters.put("\u0b99\u0bcb", "úMô");
        letters.put("\u0b99\u0bcc", "ùM[");

        //"ச","சா","சி","சீ","சு","சூ","செ","சே","சை","சொ","சோ","சௌ"
        letters.put("ச", "N");
        letters.put("சா", "Nô");
        letters.put("சி", "£");
        letters.put("சீ", "º");
        letters.put("சு", "Ñ");
        letters.put("சூ", "ã");
        letters.put("செ", "ùN");
        letters.put("சே", "úN");
        letters.put("சை", "ûN");
        letters.put("\u0b9a\u0bca", "ùNô");
        letters.put("\u0b9a\u0bcb", "úNô");
        letters.put("\u0b9a\u0bcc", "ùN[");

        //"ஞ","ஞா","ஞி","ஞீ","ஞு","ஞூ","ஞெ","ஞே","ஞை","ஞொ","ஞோ","ஞௌ"
        letters.put("ஞ", "O");
        letters.put("ஞா", "Oô");
        letters.put("ஞி", "¤");
        letters.put("ஞீ", "»");
        letters.put("ஞு", "Ò");
        letters.put("ஞூ", "ä");
        letters.put("ஞெ", "ùO");
        letters.put("ஞே", "úO");
        letters.put("ஞை", "ûO");
        letters.put("\u0b9e\u0bca", "ùOô");
        letters.put("\u0b9e\u0bcb", "úOô");
        letters.put("\u0b9e\u0bcc", "ùO[");

        //"ட","டா","டி","டீ","டு","டூ","டெ","டே","டை","டொ","டோ","டௌ"
        letters.put("ட", "P");
        letters.put("டா", "Pô");
        letters.put("டி", "¥");
        letters.put("டீ", "¼");
        letters.put("டு", "Ó");
        letters.put("டூ", "å");
        letters.put("டெ", "ùP");
        letters.put("டே", "úP");
        letters.put("டை", "ûP");
        letters.put("\u0b9f\u0bca", "ùPô");
        letters.put("\u0b9f\u0bcb", "úPô");
        letters.put("\u0b9f\u0bcc", "ùP[");

        //"ண","ணா","ணி","ணீ","ணு","ணூ","ணெ","ணே","ணை","ணொ","ணோ","ணௌ"
        letters.put("ண", "Q");
        letters.put("ணா", "Qô");
        letters.put("ணி", "¦");
        letters.put("ணீ", "½");
        letters.put("ணு", "Ô");
        letters.put("ணூ", "æ");
        letters.put("ணெ", "ùQ");
        letters.put("ணே", "úQ");
        letters.put("ணை", "ûQ");
        letters.put("\u0ba3\u0bca", "ùQô");
        letters.put("\u0ba3\u0bcb", "úQô");
        letters.put("\u0ba3\u0bcc", "ùQ[");

        //"த","தா","தி","தீ","து","தூ","தெ","தே","தை","தொ","தோ","தௌ"
        letters.put("த", "R");
        letters.put("தா", "Rô");
        letters.put("தி", "§");
        letters.put("தீ", "¾");
        letters.put("து", "Õ");
        letters.put("தூ", "ç");
        letters.put("தெ", "ùR");
        letters.put("தே", "úR");
        letters.put("தை", "ûR");
        letters.put("\u0ba4\u0bca", "ùRô");
        letters.put("\u0ba4\u0bcb", "úRô");
        letters.put("\u0ba4\u0bcc", "ùR[");

        //"ந","நா","நி","நீ","நு","நூ","நெ","நே","நை","நொ","நோ","நௌ"
        letters.put("ந", "S");
        letters.put("நா", "Sô");
        letters.put("நி", "¨");
        letters.put("நீ", "¿");
        letters.put("நு", "Ö");
        letters.put("நூ", "è");
        letters.put("நெ", "ùS");
        letters.put("நே", "úS");
        letters.put("நை", "ûS");
        letters.put("\u0ba8\u0bca", "ùSô");
        letters.put("\u0ba8\u0bcb", "úSô");
        letters.put("\u0ba8\u0bcc", "ùS[");

        //"ப","பா","பி","பீ","பு","பூ","பெ","பே","பை","பொ","போ","பௌ"
        letters.put("ப", "T");
        letters.put("பா", "Tô");
        letters.put("பி", "©");
        letters.put("பீ", "À");
        letters.put("பு", "×");
        letters.put("பூ", "é");
        letters.put("பெ", "ùT");
        letters.put("பே", "úT");
        letters.put("பை", "ûT");
        letters.put("\u0baa\u0bca", "ùTô");
        letters.put("\u0baa\u0bcb", "úTô");
        letters.put("\u0baa\u0bcc", "ùT[");

        //"ம","மா","மி","மீ","மு","மூ","மெ","மே","மை","மொ","மோ","மௌ"
        letters.put("ம", "U");
        letters.put("மா", "Uô");
        letters.put("மி", "ª");
        letters.put("மீ", "Á");
        letters.put("மு", "Ø");
        letters.put("மூ", "ê");
        letters.put("மெ", "ùU");
        letters.put("மே", "úU");
        letters.put("மை", "ûU");
        letters.put("\u0bae\u0bca", "ùUô");
        letters.put("\u0bae\u0bcb", "úUô");
        letters.put("\u0bae\u0bcc", "ùU[");

        //"ய","யா","யி","யீ","யு","யூ","யெ","யே","யை","யொ","யோ","யௌ"
        letters.put("ய", "V");
        letters.put("யா", "Vô");
        letters.put("யி", "«");
        letters.put("யீ", "Â");
        letters.put("யு", "Ù");
        letters.put("யூ", "ë");
        letters.put("யெ", "ùV");
        letters.put("யே", "úV");
        letters.put("யை", "ûV");
        letters.put("\u0baf\u0bca", "ùVô");
        letters.put("\u0baf\u0bcb", "úVô");
        letters.put("\u0baf\u0bcc", "ùV[");

        //"ர","ரா","ரி","ரீ","ரு","ரூ","ரெ","ரே","ரை","ரொ","ரோ","ரௌ"
        letters.put("ர", "W");
        letters.put("ரா", "Wô");
        letters.put("ரி", "¬");
        letters.put("ரீ", "Ã");
        letters.put("ரு", "Ú");
        letters.put("ரூ", "ì");
        letters.put("ரெ", "ùW");
        letters.put("ரே", "úW");
        letters.put("ரை", "ûW");
        letters.put("\u0bb0\u0bca", "ùWô");
        letters.put("\u0bb0\u0bcb", "úWô");
        letters.put("\u0bb0\u0bcc", "ùW[");

        //"ல","லா","லி","லீ","லு","லூ","லெ","லே","லை","லொ","லோ","லௌ"
        letters.put("ல", "X");
        letters.put("லா", "Xô");
        // This value is the single code point U+00AD, written as an escape. Like the other i-sign
        // values, it is still one character.
        letters.put("லி", "\u00AD");
        letters.put("லீ", "Ä");
        letters.put("லு", "Û");
        letters.put("லூ", "í");
        letters.put("லெ", "ùX");
        letters.put("லே", "úX");
        letters.put("லை", "ûX");
        letters.put("\u0bb2\u0bca", "ùXô");
        letters.put("\u0bb2\u0bcb", "úXô");
        letters.put("\u0bb2\u0bcc", "ùX[");

        //"வ","வா","வி","வீ","வு","வூ","வெ","வே","வை","வொ","வோ","வௌ"
        letters.put("வ", "Y");
        letters.put("வா", "Yô");
        letters.put("வி", "®");
        letters.put("வீ", "Å");
        letters.put("வு", "Ü");
        letters.put("வூ", "î");
        letters.put("வெ", "ùY");
        letters.put("வே", "úY");
        letters.put("வை", "ûY");
        letters.put("\u0bb5\u0bca", "ùYô");
        letters.put("\u0bb5\u0bcb", "úYô");
        letters.put("\u0bb5\u0bcc", "ùY[");

        //"ழ","ழா","ழி","ழீ","ழு","ழூ","ழெ","ழே","ழை","ழொ","ழோ","ழௌ"
        letters.put("ழ", "Z");
        letters.put("ழா", "Zô");
        letters.put("ழி", "¯");
        letters.put("ழீ", "Æ");
        letters.put("ழு", "Ý");
        letters.put("ழூ", "ï");
        letters.put("ழெ", "ùZ");
        letters.put("ழே", "úZ");
        letters.put("ழை", "ûZ");
        letters.put("\u0bb4\u0bca", "ùZô");
        letters.put("\u0bb4\u0bcb", "úZô");
        letters.put("\u0bb4\u0bcc", "ùZ[");

        //"ள","ளா","ளி","ளீ","ளு","ளூ","ளெ","ளே","ளை","ளொ","ளோ","ளௌ"
        letters.put("ள", "[");
        letters.put("ளா", "[ô");
        letters.put("ளி", "°");
        letters.put("ளீ", "Ç");
        letters.put("ளு", "Þ");
        letters.put("ளூ", "ð");
        letters.put("ளெ", "ù[");
        letters.put("ளே", "ú[");
        letters.put("ளை", "û[");
        letters.put("\u0bb3\u0bca", "ù[ô");
        letters.put("\u0bb3\u0bcb", "ú[ô");
        // ள's own glyph is "[", the same character as the au ending. That is why this value has
        // two "[" in a row.
        letters.put("\u0bb3\u0bcc", "ù[[");

        //"ற","றா","றி","றீ","று","றூ","றெ","றே","றை","றொ","றோ","றௌ"
        letters.put("ற", "\\");
        letters.put("றா", "\\ô");
        letters.put("றி", "±");
        letters.put("றீ", "È");
        letters.put("று", "ß");
        letters.put("றூ", "ñ");
        letters.put("றெ", "ù\\");
        letters.put("றே", "ú\\");
        letters.put("றை", "û\\");
        letters.put("\u0bb1\u0bca", "ù\\ô");
        letters.put("\u0bb1\u0bcb", "ú\\ô");
        letters.put("\u0bb1\u0bcc", "ù\\[");

        //"ன","னா","னி","னீ","னு","னூ","னெ","னே","னை","னொ","னோ","னௌ"
        letters.put("ன", "]");
        letters.put("னா", "]ô");
        letters.put("னி", "²");
        letters.put("னீ", "É");
        letters.put("னு", "à");
        letters.put("னூ", "ò");
        letters.put("னெ", "ù]");
        letters.put("னே", "ú]");
        letters.put("னை", "û]");
        letters.put("\u0ba9\u0bca", "ù]ô");
        letters.put("\u0ba9\u0bcb", "ú]ô");
        letters.put("\u0ba9\u0bcc", "ù][");

        //"ஸ","ஸா","ஸி","ஸீ","ஸு","ஸூ","ஸெ","ஸே","ஸை","ஸொ","ஸோ","ஸௌ"
        letters.put("ஸ", "^");
        letters.put("ஸா", "^ô");
        letters.put("ஸி", "³");
        letters.put("ஸீ", "Ê");
        // For this consonant, and for க்ஷ, ஹ, ஜ and ஷ below, the u and ū values are not dedicated
        // glyphs. They are the consonant glyph followed by "ý" or "þ", for example "ஸு" becomes
        // "^ý".
        letters.put("ஸு", "^ý");
        letters.put("ஸூ", "^þ");
        letters.put("ஸெ", "ù^");
        letters.put("ஸே", "ú^");
        letters.put("ஸை", "û^");
        letters.put("\u0bb8\u0bca", "ù^ô");
        letters.put("\u0bb8\u0bcb", "ú^ô");
        letters.put("\u0bb8\u0bcc", "ù^[");
        //"க்ஷ","க்ஷா","க்ஷி","க்ஷீ","க்ஷு","க்ஷூ","க்ஷெ","க்ஷே","க்ஷை","க்ஷொ","க்ஷோ","க்ஷௌ"
        letters.put("க்ஷ", "b");
        letters.put("க்ஷா", "bô");
        letters.put("க்ஷி", "•");
        letters.put("க்ஷீ", "Î");
        letters.put("க்ஷு", "bý");
        letters.put("க்ஷூ", "bþ");
        letters.put("க்ஷெ", "ùb");
        letters.put("க்ஷே", "úb");
        letters.put("க்ஷை", "ûb");
        letters.put("\u0b95\u0bcd\u0bb7\u0bca", "ùbô");
        letters.put("\u0b95\u0bcd\u0bb7\u0bcb", "úbô");
        letters.put("\u0b95\u0bcd\u0bb7\u0bcc", "ùb[");
        //"ஹ","ஹா","ஹி","ஹீ","ஹு","ஹூ","ஹெ","ஹே","ஹை","ஹொ","ஹோ","ஹௌ"
        letters.put("ஹ", "a");
        letters.put("ஹா", "aô");
        letters.put("ஹி", "¶");
        letters.put("ஹீ", "Í");
        letters.put("ஹு", "aý");
        letters.put("ஹூ", "aþ");
        letters.put("ஹெ", "ùa");
        letters.put("ஹே", "úa");
        letters.put("ஹை", "ûa");
        letters.put("\u0bb9\u0bca", "ùaô");
        letters.put("\u0bb9\u0bcb", "úaô");
        letters.put("\u0bb9\u0bcc", "ùa[");
        //"ஜ","ஜா","ஜி","ஜீ","ஜு","ஜூ","ஜெ","ஜே","ஜை","ஜொ","ஜோ","ஜௌ"
        letters.put("ஜ", "_");
        letters.put("ஜா", "_ô");
        letters.put("ஜி", "´");
        letters.put("ஜீ", "Ë");
        letters.put("ஜு", "_ý");
        letters.put("ஜூ", "_þ");
        letters.put("ஜெ", "ù_");
        letters.put("ஜே", "ú_");
        letters.put("ஜை", "û_");
        letters.put("\u0b9c\u0bca", "ù_ô");
        letters.put("\u0b9c\u0bcb", "ú_ô");
        letters.put("\u0b9c\u0bcc", "ù_[");
        //"ஷ","ஷா","ஷி","ஷீ","ஷு","ஷூ","ஷெ","ஷே","ஷை","ஷொ","ஷோ","ஷௌ"
        letters.put("ஷ", "ˆ");
        letters.put("ஷா", "ˆô");
        letters.put("ஷி", "µ");
        letters.put("ஷீ", "Ì");
        letters.put("ஷு", "ˆý");
        letters.put("ஷூ", "ˆþ");
        letters.put("ஷெ", "ùˆ");
        letters.put("ஷே", "ú`");
        letters.put("ஷை", "ûˆ");
        letters.put("\u0bb7\u0bca", "ùˆô");
        letters.put("\u0bb7\u0bcb", "ú`ô");
        letters.put("\u0bb7\u0bcc", "ùˆ[");
    }

    /**
     * Returns the shared static map itself, not a copy. Anything a caller puts or removes is seen
     * by every other caller. The map is empty if no Letters has been constructed yet.
     */
    public LinkedHashMap<String, String> getLetters() {
        return letters;
    }

    /**
     * Looks up the exact key. A known key returns its glyphs, for example "கா" returns "Lô". A key
     * with no entry makes requireNonNull throw a NullPointerException whose message is the key
     * that was looked up.
     */
    public String getLetters(String letter) {
        return Objects.requireNonNull(letters.get(letter), letter);
    }
}
