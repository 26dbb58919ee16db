package com.sina.lib.share

/**
 * 分享功能抽离
 * 主要实现采用 “ 策略模式 ” 思想
 */
/**重点思想：
 *1、定义分享动作(接口/抽象类? 实现多继承 定义分享逻辑、策略模式原则)
 *2、分享事件分类(枚举：微信、微博、下载、复制粘贴板)
 *3、数据(一键式分享模型：分享类型、分享title、分享内容、分享url)
 *4、数据封装(设置分享内容封装 封装到一个类?)
 *5、实现(具体行为根据枚举实现具体分享逻辑：映射或者if else 低效率分类分类)
 */
class Share {

    companion object {
        /**
         * Shared by every Share instance; the first entry whose event matches wins, so order
         * decides duplicates.
         */
        private val algs: ArrayList<DealContext>
                = arrayListOf(
            DealContext(EnumShareEvent.WeChatSession,
                DealSina()
            ),
            DealContext(
                EnumShareEvent.Weibo,
                DealWeChat()
            ),
            DealContext(
                EnumShareEvent.WeChatMoment,
                DealWeChatMoment()
            )
        )
    }

    /**判断分享操作
     * @param type 枚举类型
     * @param shareModel 数据
     */
    fun shareOptions(type: EnumShareEvent, shareModel: ShareInfoModel) {
        var dc: DealStrategy? = null
        // Linear scan; the table holds three entries.
        for (context in Share.algs) {
            if (context.options(type)) {
                dc = context.deal
                break
            }
        }
        // Nothing is shared when no entry matches the event, as for Download and CopyLink, which
        // are not in the table.
        dc?.share(shareModel)
    }
}
