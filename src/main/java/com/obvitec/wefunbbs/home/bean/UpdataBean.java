/*
 * Holds a file name and an upload file value as two plain strings, each with its own getter and
 * setter and no checks on either.
 */
package com.obvitec.wefunbbs.home.bean;

public class UpdataBean {

    private String file_name;
    private String upload_file;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getUpload_file() {
        return upload_file;
    }

    public void setUpload_file(String upload_file) {
        this.upload_file = upload_file;
    }
}
