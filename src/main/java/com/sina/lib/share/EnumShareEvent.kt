package com.sina.lib.share

/**分享事件分类
 * @param channel:Int 对应的平台编号
 */
enum class EnumShareEvent(val channel:Int){
    /**
     * channel numbers run 0 to 4 in declaration order.
     */
    WeChatSession(0),// 微信好友
    WeChatMoment(1),// 微信朋友圈
    Weibo(2),// 微博
    Download(3),// 下载
    CopyLink(4),// 复制链接
}
