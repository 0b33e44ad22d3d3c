/*
 * Mutable holder pairing a stored file name with a source file name. Both are set only through
 * setters and are null until then.
 */
package be.valretro.mobile.android.model;

public class UploadedImage {

    private String fileName;
    private String sourceFileName;

    public String getFileName() {
        return fileName;
    }

    public String getSourceFileName() {
        return sourceFileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSourceFileName(String sourceFileName) {
        this.sourceFileName = sourceFileName;
    }

}
