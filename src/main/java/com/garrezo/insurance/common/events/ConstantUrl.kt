package com.garrezo.insurance.common.events

// 用户协议
const val USERP =
    "https://portal.example/pdf-website/index.html?file=https://files.example/bx/bx/xieyi/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE20211129.pdf&title=%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE"

// 隐私政策
const val PRIVATEP =
    "https://portal.example/pdf-website/index.html?file=https://files.example/bx/bx/xieyi/%E4%B8%AA%E4%BA%BA%E4%BF%A1%E6%81%AF%E4%BF%9D%E6%8A%A4%E6%8C%87%E5%BC%95--APPV1.pdf&title=%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96&_t=1"

// 个人信息收集情况
const val THIRD_COLLECTION_INFO =
    "https://portal.example/pdf-website/index.html?file=https://files.example/bx/bx/xieyi/%E5%AE%89%E5%8D%93%20%E7%AC%AC%E4%B8%89%E6%96%B9%E6%94%B6%E9%9B%86%E4%BF%A1%E6%81%AF%E6%83%85%E5%86%B5%E5%88%97%E8%A1%A8sdk.pdf&title=%E7%AC%AC%E4%B8%89%E6%96%B9%E6%94%B6%E9%9B%86%E4%B8%AA%E4%BA%BA%E4%BF%A1%E6%81%AF%E6%83%85%E5%86%B5"

// 个人信息收集清单
const val PERSONAL_INFO_COLLECTION =
    "https://portal2.example/pdf-website/index.html?file=https://files.example/bx/bx/xieyi/%E4%B8%AA%E4%BA%BA%E4%BF%A1%E6%81%AF%E6%94%B6%E9%9B%86%E6%B8%85%E5%8D%9520211221.pdf&title=%E4%B8%AA%E4%BA%BA%E4%BF%A1%E6%81%AF%E6%94%B6%E9%9B%86%E6%B8%85%E5%8D%95"
