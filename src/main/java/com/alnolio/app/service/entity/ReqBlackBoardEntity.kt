/*
 * Builds the request body for blackboard list queries. Each companion factory fills only the
 * fields one screen needs and leaves the rest at their defaults: null, or 0 for isLongShow. Going
 * through a factory keeps the entrance string and the paging fields consistent for each screen.
 */
package com.alnolio.app.service.entity

import com.melrovan.commonlib.router.usr.getUserApi

class ReqBlackBoardEntity(
    val isLongShow: Int = 0,

    val entrance: String? = null,

    val groupId: String? = null,

    val themeId: String? = null,

    val userId: String? = null,

    val approvalStatus: String? = null,

    val blackboardReportIds: List<String>? = null,

    val pageSize: Int? = null,

    val currentPage: Int? = null,

    val orderBy: String? = null,
) {
    companion object {
        /**
         * Sets isLongShow to 1, and it is the only factory that does.
         */
        fun createForSchool(pageSize: Int, currentPage: Int): ReqBlackBoardEntity {
            return ReqBlackBoardEntity(
                isLongShow = 1,
                entrance = "MAIN_ENTRANCE",
                pageSize = pageSize,
                currentPage = currentPage
            )
        }

        fun createForGroupPop(
            groupId: String?,
            pageSize: Int,
            currentPage: Int
        ): ReqBlackBoardEntity {
            return ReqBlackBoardEntity(
                groupId = groupId,
                pageSize = pageSize,
                currentPage = currentPage
            )
        }

        /**
         * Requests the given report ids, with no paging and no entrance.
         */
        fun createForChat(hbbList: MutableList<String>): ReqBlackBoardEntity {
            return ReqBlackBoardEntity(
                blackboardReportIds = hbbList
            )
        }

        /**
         * sortType is passed through as orderBy, and null leaves ordering unset.
         */
        fun createForTheme(
            themeId: String?,
            pageSize: Int,
            currentPage: Int,
            sortType: String? = null,
        ): ReqBlackBoardEntity {
            return ReqBlackBoardEntity(
                entrance = "THEME_ENTRANCE",
                themeId = themeId,
                pageSize = pageSize,
                currentPage = currentPage,
                orderBy = sortType
            )
        }

        fun createForMyPublish(
            approvalStatus: String? = null,
            pageSize: Int,
            currentPage: Int
        ): ReqBlackBoardEntity {
            return ReqBlackBoardEntity(
                entrance = "MY_ENTRANCE",
                userId = getUserApi().usrId(),
                approvalStatus = approvalStatus,
                pageSize = pageSize,
                currentPage = currentPage
            )
        }
    }
}
