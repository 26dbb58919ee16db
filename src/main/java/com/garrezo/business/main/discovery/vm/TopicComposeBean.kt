package com.garrezo.business.main.discovery.vm

import com.garrezo.business.main.discovery.beans.TopicSquareAdBean
import com.garrezo.business.main.discovery.beans.TopicSquareBean

/**
 * 显示内容 组合体
 */
data class TopicComposeBean(var topic: TopicSquareBean?, var ad: TopicSquareAdBean?)
