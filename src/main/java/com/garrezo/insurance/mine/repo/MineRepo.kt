/*
 * Gives the "mine" section a single suspend entry point for each MineService endpoint. Every
 * method gets a MineService proxy from getApiServer, makes one service call inside
 * invokeIOSafety2, and returns that ApiResponse. The object holds no state, so calls need no set
 * order. getFamilyMember is the only method that changes the payload before returning it.
 */
package com.garrezo.insurance.mine.repo

import com.sina.lib.network.ApiResponse
import com.sina.lib.network.getApiServer
import com.garrezo.insurance.common.user.PointExpireBean
import com.garrezo.insurance.common.user.UserModel
import com.garrezo.insurance.common.utils.invokeIOSafety2
import com.garrezo.insurance.mine.R
import com.garrezo.insurance.mine.api.MineService
import com.garrezo.insurance.mine.beans.MemberInfoBean
import com.garrezo.insurance.mine.beans.MineInfo
import com.garrezo.insurance.mine.beans.OrderCountBean
import com.garrezo.insurance.mine.beans.RecommendBean

/**
 * Stateless singleton: every method calls getApiServer again instead of keeping a service
 * reference here.
 */
object MineRepo {
    suspend fun getPointExpireNotice(): ApiResponse<PointExpireBean> {
        return invokeIOSafety2 {
            getApiServer(MineService::class.java).getPointExpireNotice()
        }
    }

    suspend fun getMyPage(): ApiResponse<MineInfo> {
        return invokeIOSafety2 {
            getApiServer(MineService::class.java).getMyPage()
        }
    }

    suspend fun getRecommendImg(): ApiResponse<RecommendBean> {
        return invokeIOSafety2 {
            getApiServer(MineService::class.java).familyPolicyRecommendImage()
        }
    }

    suspend fun getFamilyMember(): ApiResponse<MemberInfoBean> {
        return invokeIOSafety2 {
            // apply runs on the response inside the invokeIOSafety2 block, so each family entry's
            // img is rewritten in place before the caller sees it. When data or family is null,
            // the loop does nothing. img gets the drawable resource id as a decimal string, so
            // readers must parse it back to an Int to use it. Relation types with no branch of
            // their own, such as "3", "4" or null, fall to the else branch and get the same image
            // as "5".
            getApiServer(MineService::class.java).familyMemberInfo().apply {
                // Pick an avatar drawable by relation type; types "1" and "2" use the member's sex
                data?.family?.forEach { family ->
                    when (family.relationType) {
                        "1", "2" -> {
                            // For example, relationType "2" with sex "2" gives woman.
                            if (family.sex == "2") {
                                family.img = R.drawable.woman.toString()
                            } else {
                                // Any sex other than "2", including null or an unexpected code,
                                // gets man.
                                family.img = R.drawable.man.toString()
                            }
                        }

                        "5" -> family.img = R.drawable.other.toString()
                        "6" -> family.img = R.drawable.girl.toString()
                        "7" -> family.img = R.drawable.father.toString()
                        "8" -> family.img = R.drawable.mother.toString()
                        "9" -> family.img = R.drawable.son.toString()
                        else -> family.img = R.drawable.other.toString()
                    }
                }
            }
        }
    }

    /**
     * The arguments reach the service in a different order: name, relation, identityNumber.
     */
    suspend fun addFamilyMember(identityNumber: String, relation: Int, name: String): ApiResponse<Any> {
        return invokeIOSafety2 {
            getApiServer(MineService::class.java).addFamilyMember(name, relation, identityNumber)
        }
    }

    suspend fun getOrderCount(): ApiResponse<OrderCountBean> {
        return invokeIOSafety2 {
            getApiServer(MineService::class.java).orderCount()
        }
    }

    suspend fun updateUserInfo(): ApiResponse<UserModel> {
        return invokeIOSafety2 {
            getApiServer(MineService::class.java).updateUserInfo()
        }
    }


    suspend fun wxLogin(wxcode: String): ApiResponse<UserModel> {
        return invokeIOSafety2 {
            getApiServer(MineService::class.java).wxLogin(wxcode)
        }
    }

    suspend fun wxBind(wxcode: String): ApiResponse<UserModel> {
        return invokeIOSafety2 {
            getApiServer(MineService::class.java).wxBind(wxcode)
        }
    }

    suspend fun sendIdentifyCode(phone: String): ApiResponse<String> {
        return invokeIOSafety2 {
            getApiServer(MineService::class.java).sendIdentifyCode(phone)
        }
    }


    /**
     * Either argument can be left out; it is then sent to the service as null.
     */
    suspend fun updateNameOrAvatar(name: String? = null, avatar: String? = null): ApiResponse<String?> {
        return invokeIOSafety2 {
            getApiServer(MineService::class.java).updateNameOrAvatar(name, avatar)
        }
    }

    suspend fun phoneLogin(phone: String, code: String): ApiResponse<UserModel> {
        return invokeIOSafety2 {
            getApiServer(MineService::class.java).phoneLogin(phone, code)
        }
    }


    /**
     * unionid goes to the service together with phone and code.
     */
    suspend fun phoneBind(phone: String, code: String, unionid: String): ApiResponse<UserModel> {
        return invokeIOSafety2 {
            getApiServer(MineService::class.java).phoneBind(phone, code, unionid)
        }
    }

    /**
     * The payload is an Int rather than a bean.
     */
    suspend fun cancelUser(): ApiResponse<Int> {
        return invokeIOSafety2 { getApiServer(MineService::class.java).cancelUser() }
    }
}
