/*
 * The response holding the signature string that the IM login call returns.
 */
package com.obvitec.wefunbbs.im;

/**
 * IM登录签名 (/IM/index).
 */
public class ImLoginBean {
    private String userSig;

    public String getUserSig() {
        return userSig;
    }
}
