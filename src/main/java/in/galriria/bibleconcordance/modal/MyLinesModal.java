/*
 * Holds one row of data as six values, set once in the constructor and read back through getters.
 */
package in.galriria.bibleconcordance.modal;

public class MyLinesModal {

    /**
     * The fields are package-private, so classes in the modal package can also read them directly.
     */
    int BID;
    int WID;
    String COL1;
    String COL2;
    String SENTENCE;
    int STATUS;

    public MyLinesModal(int BID, int WID, String COL1, String COL2, String SENTENCE, int STATUS) {
        this.BID = BID;
        this.WID = WID;
        this.COL1 = COL1;
        this.COL2 = COL2;
        this.SENTENCE = SENTENCE;
        this.STATUS = STATUS;
    }

    public int getBID() {
        return BID;
    }

    public int getWID() {
        return WID;
    }

    public String getCOL1() {
        return COL1;
    }

    public String getCOL2() {
        return COL2;
    }

    public String getSENTENCE() {
        return SENTENCE;
    }
}
