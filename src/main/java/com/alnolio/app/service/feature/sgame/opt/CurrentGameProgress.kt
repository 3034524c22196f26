/*
 * Combines the nodes of every map into one list and records, in order, the indices of the pace
 * nodes, treating the current step as a position in that index array. setMaps must run first,
 * since it fills the lateinit fields that every property and stepPace read. stepPace moves to the
 * next pace node, setting the nodes it passes to status 2 and the new node to status 1.
 */
package com.alnolio.app.service.feature.sgame.opt

import com.alnolio.app.service.entity.GameMapEntity
import com.alnolio.app.service.entity.GameMapItem
import com.alnolio.app.service.entity.GameNodeItem
import kotlin.math.max

class CurrentGameProgress {

    private lateinit var _gameEntity: GameMapEntity

    private val gameMaps: List<GameMapItem> get() = _gameEntity.gameMapItems

    private lateinit var gameNodes: List<GameNodeItem>

    private lateinit var stepPaceArray: Array<Int>

    private var currentArrayIndex: Int = 0

    /**
     * Clamped to index 0, so on the first step this equals currentPosition.
     */
    val lastPosition: Int get() = stepPaceArray[max(0, currentArrayIndex - 1)]

    val currentPosition: Int get() = stepPaceArray[currentArrayIndex]

    // Each map holds 13 nodes
    val currentMapPosition: Int get() = currentPosition / 13

    /**
     * For example, position 27 gives map 2 and node 1 within it.
     */
    val nodeIndexInCurrentMap: Int get() = currentPosition % 13

    val currentNode: GameNodeItem get() = gameNodes[currentPosition]

    /**
     * True only on the last pace node; with no pace nodes, size - 1 is -1, so it is false.
     */
    val isGameCompleted: Boolean get() = currentArrayIndex == stepPaceArray.size - 1

    fun setMaps(gameMapEntity: GameMapEntity) {
        this._gameEntity = gameMapEntity
        var gns = mutableListOf<GameNodeItem>()
        gameMapEntity.gameMapItems.forEach { map ->
            gns.addAll(map.obtainContents())
        }
        gameNodes = gns
        initSteps()
    }

    private fun initSteps() {
        val deviceArray = mutableListOf<Int>()
        var at = -1
        gameNodes.forEachIndexed { index, gn ->
            if (gn.nodeContent.isPaceNode == 1) {
                deviceArray.add(index)
                // The first pace node with status 1 becomes the starting point; later ones are
                // ignored.
                if (gn.nodeContent.nodeStatus == 1 && at == -1) {
                    at = index
                }
            }
        }
        stepPaceArray = deviceArray.toTypedArray()
        // If no node has status 1, position 0 is used; indexOf returns -1 when node 0 is not a
        // pace node, and positionCurrentStep clamps that to the first step.
        positionCurrentStep(max(at, 0))
    }

    private fun positionCurrentStep(position: Int) {
        currentArrayIndex = max(stepPaceArray.indexOf(position), 0)
    }

    fun stepPace(): Boolean {
        var nextPosition = if (currentArrayIndex + 1 < stepPaceArray.size) {
            stepPaceArray[currentArrayIndex + 1]
        } else {
            -1
        }
        // A value of -1 means there is no further step, so nothing changes and false is returned.
        if (nextPosition > 0) {
            // The range excludes nextPosition, so the current node through the one before the next
            // pace node get status 2.
            for (i in currentPosition until nextPosition) {
                gameNodes[i].nodeContent.nodeStatus = 2
            }
            currentArrayIndex++
            gameNodes[nextPosition].nodeContent.nodeStatus = 1
        }
        return nextPosition > 0
    }
}
