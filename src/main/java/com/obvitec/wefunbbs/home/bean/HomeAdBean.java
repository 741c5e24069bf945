/*
 * Carries one row of a list that mixes content records with ad slots holding a
 * NativeExpressADView. It implements MultiItemEntity, so the adapter library's multi-type lists
 * call getItemType to pick a row layout; that value comes only from setItemType and is compared
 * against TYPE_DATA and TYPE_AD. The fields form unprefixed, pro_, con_, u_, group and source
 * families, each read and written through plain accessor pairs with no validation or conversion. A
 * bean made with the no-argument constructor starts with null strings, zero times and item type 0.
 */
package com.obvitec.wefunbbs.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qq.e.ads.nativ.NativeExpressADView;

public class HomeAdBean implements MultiItemEntity {
  /**
   * These are the two item-type values defined here; setItemType does not check its argument, so
   * any other int, such as 2, reaches getItemType unchanged.
   */
  public static final int TYPE_DATA = 0;
  public static final int TYPE_AD = 1;

  private String id;
  private String desc;
  private String title;
  private String resource_url;
  /**
   * Counts such as like_num, browse_num and comment_num are stored as strings, so callers must
   * parse them before doing arithmetic, and a null means the value was never set.
   */
  private String like_num;
  private String browse_num;
  private String topic_json;
  private String comment_num;
  /**
   * create_time is one of three long fields, with pro_create_time and con_create_time; unlike the
   * strings, an unset time reads as 0, not null.
   */
  private long create_time;
  private String u_name;

  /**
   * like_status, like_id and attention_status are kept as raw strings; no boolean is derived from
   * them here, so any test of their values happens where they are read.
   */
  private String location;
  private String like_status;
  private String like_id;
  private String attention_status;
  private String parent_name;
  private String u_id;
  private String con_id;


  /**
   * The pro_ fields form a parallel set with the same kinds of values as the unprefixed ones (id,
   * title, desc, counts, location, resource URL, create time), plus status and is_hot. Nothing
   * here copies one set into the other or ties them together.
   */
  private String pro_id;
  private String pro_title;
  private String pro_desc;
  private String pro_like_num;
  private String pro_browse_num;
  private String pro_comment_num;
  private String pro_status;
  private long pro_create_time;
  private String pro_location;
  private String pro_resource_url;
  private String pro_is_hot;


  private String post_id;

  private String u_uid;

  private String u_head_url;


  /**
   * The con_ fields are a third parallel set; con_id is declared above with the unprefixed fields,
   * and con_source_head and con_source_name further down.
   */
  private String con_title;

  private String con_location;

  private String con_desc;
  private String con_like_num;
  private String con_browse_num;
  private String con_comment_num;

  private long con_create_time;
  private String con_resource_url;

  /**
   * group_name, group_son_id and son_name, together with parent_name above, are independent
   * strings; setting one leaves the others as they were.
   */
  private String group_name;
  private String group_son_id;
  private String son_name;

  /**
   * This type string has no link to itemType: changing it does not change which layout getItemType
   * reports.
   */
  private String type;

  private String to_uname;

  private String admin;

  private String admin_id;
  private String admin_name;
  private String head_url;

  /**
   * source_head and source_name pair with con_source_head and con_source_name, the same two values
   * repeated for the con_ set.
   */
  private String source_head;
  private String source_name;
  private String con_source_head;
  private String con_source_name;

  private String group_head_url;

  /**
   * The constructor assigns nothing, so a new bean reports itemType 0, which equals TYPE_DATA; an
   * ad row needs setItemType(TYPE_AD) before the adapter sees it.
   */
  public HomeAdBean() {
  }


  public String getCon_desc() {
    return con_desc;
  }

  public void setCon_desc(String con_desc) {
    this.con_desc = con_desc;
  }

  public String getCon_like_num() {
    return con_like_num;
  }

  public void setCon_like_num(String con_like_num) {
    this.con_like_num = con_like_num;
  }

  public String getCon_browse_num() {
    return con_browse_num;
  }

  public void setCon_browse_num(String con_browse_num) {
    this.con_browse_num = con_browse_num;
  }

  public String getCon_comment_num() {
    return con_comment_num;
  }

  public void setCon_comment_num(String con_comment_num) {
    this.con_comment_num = con_comment_num;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getCon_title() {
    return con_title;
  }

  public void setCon_title(String con_title) {
    this.con_title = con_title;
  }

  public String getCon_location() {
    return con_location;
  }

  public void setCon_location(String con_location) {
    this.con_location = con_location;
  }

  public String getTo_uname() {
    return to_uname;
  }

  public void setTo_uname(String to_uname) {
    this.to_uname = to_uname;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public String getLike_num() {
    return like_num;
  }

  public void setLike_num(String like_num) {
    this.like_num = like_num;
  }

  public String getBrowse_num() {
    return browse_num;
  }

  public void setBrowse_num(String browse_num) {
    this.browse_num = browse_num;
  }

  public String getComment_num() {
    return comment_num;
  }

  public void setComment_num(String comment_num) {
    this.comment_num = comment_num;
  }

  public String getCon_resource_url() {
    return con_resource_url;
  }

  public void setCon_resource_url(String con_resource_url) {
    this.con_resource_url = con_resource_url;
  }

  public String getResource_url() {
    return resource_url;
  }

  public void setResource_url(String resource_url) {
    this.resource_url = resource_url;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Returns 0 rather than null when no time was ever set, because the field is a primitive long.
   */
  public long getCreate_time() {
    return create_time;
  }

  public void setCreate_time(long create_time) {
    this.create_time = create_time;
  }

  public String getU_name() {
    return u_name;
  }

  public void setU_name(String u_name) {
    this.u_name = u_name;
  }

  public String getAttention_status() {
    return attention_status;
  }

  public void setAttention_status(String attention_status) {
    this.attention_status = attention_status;
  }

  public String getU_id() {
    return u_id;
  }

  public void setU_id(String u_id) {
    this.u_id = u_id;
  }

  public String getLike_status() {
    return like_status;
  }

  public void setLike_status(String like_status) {
    this.like_status = like_status;
  }

  public String getLike_id() {
    return like_id;
  }

  public void setLike_id(String like_id) {
    this.like_id = like_id;
  }

  public long getCon_create_time() {
    return con_create_time;
  }

  public void setCon_create_time(long con_create_time) {
    this.con_create_time = con_create_time;
  }

  public String getPro_id() {
    return pro_id;
  }

  public void setPro_id(String pro_id) {
    this.pro_id = pro_id;
  }

  public String getPro_title() {
    return pro_title;
  }

  public void setPro_title(String pro_title) {
    this.pro_title = pro_title;
  }

  public String getPro_desc() {
    return pro_desc;
  }

  public void setPro_desc(String pro_desc) {
    this.pro_desc = pro_desc;
  }

  public String getPro_like_num() {
    return pro_like_num;
  }

  public void setPro_like_num(String pro_like_num) {
    this.pro_like_num = pro_like_num;
  }

  public String getPro_browse_num() {
    return pro_browse_num;
  }

  public void setPro_browse_num(String pro_browse_num) {
    this.pro_browse_num = pro_browse_num;
  }

  public String getPro_comment_num() {
    return pro_comment_num;
  }

  public void setPro_comment_num(String pro_comment_num) {
    this.pro_comment_num = pro_comment_num;
  }

  public String getPro_status() {
    return pro_status;
  }

  public void setPro_status(String pro_status) {
    this.pro_status = pro_status;
  }

  public long getPro_create_time() {
    return pro_create_time;
  }

  public void setPro_create_time(long pro_create_time) {
    this.pro_create_time = pro_create_time;
  }

  public String getPro_location() {
    return pro_location;
  }

  public void setPro_location(String pro_location) {
    this.pro_location = pro_location;
  }

  public String getPro_resource_url() {
    return pro_resource_url;
  }

  public void setPro_resource_url(String pro_resource_url) {
    this.pro_resource_url = pro_resource_url;
  }

  public String getPro_is_hot() {
    return pro_is_hot;
  }

  public void setPro_is_hot(String pro_is_hot) {
    this.pro_is_hot = pro_is_hot;
  }

  public String getCon_id() {
    return con_id;
  }

  public void setCon_id(String con_id) {
    this.con_id = con_id;
  }

  public String getPost_id() {
    return post_id;
  }

  public void setPost_id(String post_id) {
    this.post_id = post_id;
  }

  public String getU_uid() {
    return u_uid;
  }

  public void setU_uid(String u_uid) {
    this.u_uid = u_uid;
  }

  public String getU_head_url() {
    return u_head_url;
  }

  public void setU_head_url(String u_head_url) {
    this.u_head_url = u_head_url;
  }

  public String getParent_name() {
    return parent_name;
  }

  public void setParent_name(String parent_name) {
    this.parent_name = parent_name;
  }

  public String getSon_name() {
    return son_name;
  }

  public void setSon_name(String son_name) {
    this.son_name = son_name;
  }

  public String getTopic_json() {
    return topic_json;
  }

  public void setTopic_json(String topic_json) {
    this.topic_json = topic_json;
  }

  public String getAdmin_name() {
    return admin_name;
  }

  public void setAdmin_name(String admin_name) {
    this.admin_name = admin_name;
  }

  public String getGroup_son_id() {
    return group_son_id;
  }

  public void setGroup_son_id(String group_son_id) {
    this.group_son_id = group_son_id;
  }

  public String getGroup_name() {
    return group_name;
  }

  public void setGroup_name(String group_name) {
    this.group_name = group_name;
  }

  public String getHead_url() {
    return head_url;
  }

  public void setHead_url(String head_url) {
    this.head_url = head_url;
  }

  public String getAdmin() {
    return admin;
  }

  public void setAdmin(String admin) {
    this.admin = admin;
  }

  public String getAdmin_id() {
    return admin_id;
  }

  public void setAdmin_id(String admin_id) {
    this.admin_id = admin_id;
  }

  /**
   * Reads only the itemType field; neither the ad view nor the type string plays a part, so a bean
   * holding an ad view still reports TYPE_DATA until setItemType(TYPE_AD) is called.
   */
  @Override
  public int getItemType() {
    return itemType;
  }

  /**
   * Needed whenever the default 0 is not wanted; no range check is made.
   */
  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  /**
   * Returns the view stored by setNativeExpressADView, or null for data rows where none was set.
   */
  public NativeExpressADView getNativeExpressADView() {
    return nativeExpressADView;
  }

  public void setNativeExpressADView(NativeExpressADView nativeExpressADView) {
    this.nativeExpressADView = nativeExpressADView;
  }

  /**
   * Backs getItemType and defaults to 0, the same value as TYPE_DATA.
   */
  private int itemType;

  /**
   * The transient modifier keeps the ad view out of serialized forms made by tools that honor it,
   * so a bean rebuilt from such data has a null view and must have it set again.
   */
  private transient NativeExpressADView nativeExpressADView;


  public String getSource_name() {
    return source_name;
  }

  public void setSource_name(String source_name) {
    this.source_name = source_name;
  }

  public String getSource_head() {
    return source_head;
  }

  public void setSource_head(String source_head) {
    this.source_head = source_head;
  }

  public String getCon_source_name() {
    return con_source_name;
  }

  public void setCon_source_name(String con_source_name) {
    this.con_source_name = con_source_name;
  }

  public String getCon_source_head() {
    return con_source_head;
  }

  public void setCon_source_head(String con_source_head) {
    this.con_source_head = con_source_head;
  }

  public String getGroup_head_url() {
    return group_head_url;
  }

  public void setGroup_head_url(String group_head_url) {
    this.group_head_url = group_head_url;
  }
}
