/*
 * Holds three fixed JSON payloads as compile-time string constants for the puzzle feature: a game
 * description with its picture list and grid size, a started game with one picture's pieces
 * shuffled, and a finished game's prize result. Each is a raw triple-quoted string, so Kotlin
 * escapes nothing inside and the text is kept exactly as written, indentation included, which JSON
 * ignores. The payloads share identifiers: the picture used in the started game is one of those
 * listed in the description, and its piece numbers follow the same row-and-column scheme.
 */
package com.alnolio.app.service.feature.puzzle

/**
 * A game description with four pictures, each worth an integral of 3, on a grid of puzzleRow 3 by
 * puzzleColumn 3, so each picCut holds nine pieces. picCut is itself a JSON array written inside a
 * JSON string, so a reader must decode the outer object and then decode that field a second time;
 * the backslash-quote pairs survive because raw strings keep backslashes literally. Each piece's
 * num is (row - 1) * puzzleColumn + column, taken from the _row_column suffix of its image name;
 * for example _2_3 gives (2 - 1) * 3 + 3 = 6. The rule list holds two display strings, the second
 * setting a five-minute time limit. puzzleRankPrizeDTO is null and every field of
 * puzzleGiftLotteryVO is null, so this payload carries no prize.
 */
const val mock_game_ifo = """{
        "id": "9428a802437409feef5f2aa2ea775b4e",
        "seriesName": "系列0904-3",
        "smallGamePuzzlePicVOList": [
            {
                "picId": "38fd8253-f391-4aa5-9f0c-72db86e85a81",
                "picName": "茶染长夜",
                "picUrl": "https://img.cdn-assets.example/os/test/a40b6a64-fa66-4fa4-86fa-15143740f188.png",
                "picCut": "[{\"num\":1,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/38fd8253-f391-4aa5-9f0c-72db86e85a81_1_1.png\"},{\"num\":2,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/38fd8253-f391-4aa5-9f0c-72db86e85a81_1_2.png\"},{\"num\":3,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/38fd8253-f391-4aa5-9f0c-72db86e85a81_1_3.png\"},{\"num\":4,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/38fd8253-f391-4aa5-9f0c-72db86e85a81_2_1.png\"},{\"num\":5,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/38fd8253-f391-4aa5-9f0c-72db86e85a81_2_2.png\"},{\"num\":6,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/38fd8253-f391-4aa5-9f0c-72db86e85a81_2_3.png\"},{\"num\":7,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/38fd8253-f391-4aa5-9f0c-72db86e85a81_3_1.png\"},{\"num\":8,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/38fd8253-f391-4aa5-9f0c-72db86e85a81_3_2.png\"},{\"num\":9,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/38fd8253-f391-4aa5-9f0c-72db86e85a81_3_3.png\"}]",
                "integral": 3
            },
            {
                "picId": "84364c5c-b663-4ea4-ae23-0cad83167bc8",
                "picName": "冬日絮语",
                "picUrl": "https://img.cdn-assets.example/os/test/0b84d8c6-7873-4db8-9e5e-93ea630f694f.png",
                "picCut": "[{\"num\":1,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/84364c5c-b663-4ea4-ae23-0cad83167bc8_1_1.png\"},{\"num\":2,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/84364c5c-b663-4ea4-ae23-0cad83167bc8_1_2.png\"},{\"num\":3,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/84364c5c-b663-4ea4-ae23-0cad83167bc8_1_3.png\"},{\"num\":4,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/84364c5c-b663-4ea4-ae23-0cad83167bc8_2_1.png\"},{\"num\":5,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/84364c5c-b663-4ea4-ae23-0cad83167bc8_2_2.png\"},{\"num\":6,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/84364c5c-b663-4ea4-ae23-0cad83167bc8_2_3.png\"},{\"num\":7,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/84364c5c-b663-4ea4-ae23-0cad83167bc8_3_1.png\"},{\"num\":8,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/84364c5c-b663-4ea4-ae23-0cad83167bc8_3_2.png\"},{\"num\":9,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/84364c5c-b663-4ea4-ae23-0cad83167bc8_3_3.png\"}]",
                "integral": 3
            },
            {
                "picId": "081a2a2d-9e21-4bcb-b41a-af27809c08e6",
                "picName": "拂手听松",
                "picUrl": "https://img.cdn-assets.example/os/test/5e6a59c0-bc33-4b11-af9d-2a979bdaa0f1.png",
                "picCut": "[{\"num\":1,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/081a2a2d-9e21-4bcb-b41a-af27809c08e6_1_1.png\"},{\"num\":2,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/081a2a2d-9e21-4bcb-b41a-af27809c08e6_1_2.png\"},{\"num\":3,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/081a2a2d-9e21-4bcb-b41a-af27809c08e6_1_3.png\"},{\"num\":4,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/081a2a2d-9e21-4bcb-b41a-af27809c08e6_2_1.png\"},{\"num\":5,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/081a2a2d-9e21-4bcb-b41a-af27809c08e6_2_2.png\"},{\"num\":6,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/081a2a2d-9e21-4bcb-b41a-af27809c08e6_2_3.png\"},{\"num\":7,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/081a2a2d-9e21-4bcb-b41a-af27809c08e6_3_1.png\"},{\"num\":8,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/081a2a2d-9e21-4bcb-b41a-af27809c08e6_3_2.png\"},{\"num\":9,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/081a2a2d-9e21-4bcb-b41a-af27809c08e6_3_3.png\"}]",
                "integral": 3
            },
            {
                "picId": "c18e4124-f1bb-4c19-8c32-156da44c4bb5",
                "picName": "幻白木影",
                "picUrl": "https://img.cdn-assets.example/os/test/2f8d9cb0-1ec4-4efa-9e14-3a31f6894393.png",
                "picCut": "[{\"num\":1,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_1_1.png\"},{\"num\":2,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_1_2.png\"},{\"num\":3,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_1_3.png\"},{\"num\":4,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_2_1.png\"},{\"num\":5,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_2_2.png\"},{\"num\":6,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_2_3.png\"},{\"num\":7,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_3_1.png\"},{\"num\":8,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_3_2.png\"},{\"num\":9,\"url\":\"https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_3_3.png\"}]",
                "integral": 3
            }
        ],
        "sound": "https://https://img.cdn-assets.example/os/test/soundsoundsoundsoundsound.mp3",
        "status": 2,
        "puzzleRow": 3,
        "puzzleColumn": 3,
        "rule": [
            "移动拼图，完成完整图片。点击开始游戏后计时开始，每周排名前十的用户得到奖励。",
            "拼图需要在5分钟内完成，超时则为游戏失败"
        ],
        "puzzleRankPrizeDTO": null,
        "puzzleGiftLotteryVO": {
            "puzzleGiftId": null,
            "count": null,
            "skuId": null,
            "skuPicUrl": null,
            "skuTitle": null,
            "gamePrizeRecordId": null,
            "gameType": null
        }
    }"""
/**
 * A started game for the fourth picture of mock_game_ifo, whose picUrl field holds that picture's
 * picId rather than an image address. picDisorderlyOrders lists each of that picture's nine pieces
 * exactly once, in the order 7, 6, 2, 5, 1, 8, 4, 3, 9, and num keeps the solved position from
 * picCut. For example, the first slot shows the piece with suffix _3_1, whose num is (3 - 1) * 3 +
 * 1 = 7. Comparing each entry's num with its slot shows that only the last piece starts in place.
 */
const val mock_init_gme = """{
        "id": "f9f68a6f6794385a061d03a654248965",
        "picUrl": "c18e4124-f1bb-4c19-8c32-156da44c4bb5",
        "picDisorderlyOrders": [
            {
                "url": "https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_3_1.png",
                "num": 7
            },
            {
                "url": "https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_2_3.png",
                "num": 6
            },
            {
                "url": "https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_1_2.png",
                "num": 2
            },
            {
                "url": "https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_2_2.png",
                "num": 5
            },
            {
                "url": "https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_1_1.png",
                "num": 1
            },
            {
                "url": "https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_3_2.png",
                "num": 8
            },
            {
                "url": "https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_2_1.png",
                "num": 4
            },
            {
                "url": "https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_1_3.png",
                "num": 3
            },
            {
                "url": "https://mz.puzzle-assets.example/sm/test/puzzle/c18e4124-f1bb-4c19-8c32-156da44c4bb5_3_3.png",
                "num": 9
            }
        ],
        "createTime": "2024-09-18 17:48:56"
    }"""
/**
 * A finished game's result on one line, where isLottery is true with count 1 and the sku fields
 * filled in. It uses the same key names as puzzleGiftLotteryVO in mock_game_ifo, minus
 * puzzleGiftId, plus gameTime and gameTimeFormat. The value 40234 matches the text 00:40 when read
 * as milliseconds cut down to whole seconds (40234 / 1000 = 40), shown as minutes:seconds.
 */
const val mock_end_gme = """{"isLottery":true,"count":1,"skuId":"07bfcd76-5902-4dbc-a551-244c558b8072","skuPicUrl":"https://img.cdn-assets.example/os/prod/1c2b9e40-d0d8-4c8f-9955-315a8b5fce56.png","skuTitle":"示例品牌馥奇香氛植物精油护手霜诗境系列25g","gamePrizeRecordId":"9f860542e399e3d08e8ada63a4a3be59","gameType":"PUZZLE","gameTime":40234,"gameTimeFormat":"00:40"}"""
