/*
 * Defines the route strings for the services screens and the services provider. Each is built on
 * the private "/services" prefix, so every route has "services" as its first segment, which
 * ARouter treats as the route group. Callers pass these constants to the router's build call, as
 * ServicesProvider does with API_SERVICES_PROVIDER.
 */
package com.melrovan.commonlib.router.services

object ServicesPath {

    private const val SERVICE_PATH = "/services"

    const val ACTIVITY_CLAW = "${SERVICE_PATH}/ClawMachineActivity"
    const val ACTIVITY_SGAME = "${SERVICE_PATH}/ActivitySGame"

    /**落叶乐园*/
    const val ACTIVITY_GARDEN = "${SERVICE_PATH}/ActivityGarden"

    /**制作树洞页*/
    const val ACTIVITY_GARDEN_WINDOW = "${SERVICE_PATH}/ActivityGardenWindow"

    /**室内植物*/
    const val ACTIVITY_INDOOR = "${SERVICE_PATH}/ActivityIndoor"

    /**室内植物学习页*/
    const val ACTIVITY_INDOOR_STUDY = "${SERVICE_PATH}/ActivityIndoorStudy"
    const val ACTIVITY_SHEEP = "${SERVICE_PATH}/SheepAndSheepActivity"
    const val ACTIVITY_THEME = "${SERVICE_PATH}/ActivityTheme"
    const val ACTIVITY_PUZZLE = "${SERVICE_PATH}/ActivityPuzzle"
    const val ACTIVITY_FDPATH = "${SERVICE_PATH}/FoundPathActivity"

    /**
     * Holds the same string as ACTIVITY_BLACK_BOARD, so both constants lead to the same route
     * target.
     */
    const val FRAGMENT_BLACK_BOARD = "${SERVICE_PATH}/ActivityBlackBoard"

    /** 年度回顾*/
    const val ACTIVITY_ANNUAL_REVIEW = "${SERVICE_PATH}/AnnualReviewActivity"

    const val ACTIVITY_BLACK_BOARD = "${SERVICE_PATH}/ActivityBlackBoard"

    const val ACTIVITY_BLACK_BOARD_LIST = "${SERVICE_PATH}/ActivityBlackBoardList"

    const val ACTIVITY_BLACK_BOARD_V2 = "${SERVICE_PATH}/ActivityBlackBoardV2"

    const val ACTIVITY_BLACK_BOARD_MINE = "${SERVICE_PATH}/ActivityBlackBoardMine"

    const val ACTIVITY_BLACK_BOARD_TRANSFORM = "${SERVICE_PATH}/ActivityBlackBoardTransform"

    const val API_SERVICES_PROVIDER = "${SERVICE_PATH}/ApiServicesProvider"
}
