package com.obvitec.wefunbbs.mine.bean;

/**
 * 上传文件结果 (/file/uploadFile): the URL of one uploaded file.
 */
public class DataBean {
    private String file_url;

    public String getFile_url() {
        return file_url;
    }
}
