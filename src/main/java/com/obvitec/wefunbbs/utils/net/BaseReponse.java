package com.obvitec.wefunbbs.utils.net;

/**
 * The envelope of every answer of the forum server: {"code":200,"message":"...","data":...}. Only
 * code 200 counts as a success.
 */
public class BaseReponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @SuppressWarnings("unchecked")
    public void setData(Object data) {
        this.data = (T) data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
