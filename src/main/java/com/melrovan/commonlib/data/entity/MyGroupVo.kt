package com.melrovan.commonlib.data.entity

/**
 * One page of the user's groups (sm/group/getMyGroupList). groupType tells a normal team
 * ("normal") from a super team ("super").
 */
data class MyGroupVo(
    val records: List<RecordsDTO> = emptyList(),
    val total: Int = 0
) {
    data class RecordsDTO(
        val groupId: String = "",
        val groupName: String = "",
        val groupIcon: String? = null,
        val groupType: String? = null
    ) {
        val isNormalTeam: Boolean get() = groupType.equals("normal", ignoreCase = true)
        val isSuperTeam: Boolean get() = groupType.equals("super", ignoreCase = true)
    }
}
