/*
 * Holds one banner entry as six string fields with plain getters and setters and no checks.
 * ImageAdapter reads file_url to load the banner picture, and a null value there makes it show its
 * fallback drawable instead.
 */
package com.obvitec.wefunbbs.home.bean;

public class HomeBannerBean {

  private String login_type;
  private String url;

  private String file_url;
  private String UDID_type;
  private String UDID;
  private String browse_id;

  public String getLogin_type() {
    return login_type;
  }

  public void setLogin_type(String login_type) {
    this.login_type = login_type;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getFile_url() {
    return file_url;
  }

  public void setFile_url(String file_url) {
    this.file_url = file_url;
  }

  public String getUDID_type() {
    return UDID_type;
  }

  public void setUDID_type(String UDID_type) {
    this.UDID_type = UDID_type;
  }

  public String getUDID() {
    return UDID;
  }

  public void setUDID(String UDID) {
    this.UDID = UDID;
  }

  public String getBrowse_id() {
    return browse_id;
  }

  public void setBrowse_id(String browse_id) {
    this.browse_id = browse_id;
  }
}
