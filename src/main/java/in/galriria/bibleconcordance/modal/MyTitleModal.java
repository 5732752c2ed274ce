/*
 * Holds one title entry: a Tamil string, an English string, two int identifiers named WID and LID,
 * and a mutable STATUS flag. Plain getters and setters expose each field.
 */
package in.galriria.bibleconcordance.modal;

public class MyTitleModal {

    String TAMIL;
    String ENGLISH;
    int WID;
    int LID;

    public boolean isSTATUS() {
        return STATUS;
    }

    public void setSTATUS(boolean STATUS) {
        this.STATUS = STATUS;
    }

    /**
     * The constructor does not set this flag, so every new instance starts with STATUS false until
     * setSTATUS is called.
     */
    boolean STATUS;

    public MyTitleModal(String TAMIL, String ENGLISH, int WID, int LID) {
        this.TAMIL = TAMIL;
        this.ENGLISH = ENGLISH;
        this.WID = WID;
        this.LID = LID;
    }

    public String getTAMIL() {
        return TAMIL;
    }

    public void setTAMIL(String TAMIL) {
        this.TAMIL = TAMIL;
    }

    public String getENGLISH() {
        return ENGLISH;
    }

    public void setENGLISH(String ENGLISH) {
        this.ENGLISH = ENGLISH;
    }

    public int getWID() {
        return WID;
    }

    public void setWID(int WID) {
        this.WID = WID;
    }

    public int getLID() {
        return LID;
    }

    public void setLID(int LID) {
        this.LID = LID;
    }
}
