package com.garrezo.business.main.consult.ui

/**
 * 询问规划师 接口
 */
interface IConsultFragment {

}
