// Stands in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean): the platforms shared to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE }
