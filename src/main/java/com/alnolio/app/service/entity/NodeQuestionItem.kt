/*
 * Models one quiz question; answeredResult (0 unanswered, 1 right, 2 wrong) drives the derived
 * getters.
 */
package com.alnolio.app.service.entity

data class NodeQuestionItem(val title: String, // 标题
                            val questionBankId: String, // 题库编码
                            val optionType: String, //SINGLE_CHOICE:单选; MULTIPLE_CHOICE：多选；
                            val knowledgePoints: String? = "", //题目所属知识点
                            val answerList: List<NodeOptionItem>, // 选项

                            var answeredResult: Int = 0 //答题结果  0 未答题   1 答对    2 答错

) {

    companion object {
        //SINGLE_CHOICE:单选; MULTIPLE_CHOICE：多选；

        const val OPTION_SINGLE = "SINGLE_CHOICE"
        const val OPTION_MUL = "MULTIPLE_CHOICE"
    }

    val isAnsweredTrue: Boolean
        get() = answeredResult == 1

    /**
     * Any optionType other than SINGLE_CHOICE, including unknown text, is treated as not single.
     */
    val isSingle: Boolean
        get() = optionType == OPTION_SINGLE


    /**
     * Any nonzero result, even an unexpected code, counts as answered.
     */
    val isAnswered: Boolean
        get() = answeredResult != 0


}
