/*
 * Shows several ways of passing values between concurrent tasks: an awaited async result, a
 * bounded blocking queue, a rendezvous channel, a produce channel shared by two consumers, and an
 * actor fed by two senders. main prints two credit-to-RMB conversions at 0.01 per credit and runs
 * only the produce demo.
 */
package com.alnolio.app

import java.util.concurrent.ArrayBlockingQueue
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.*

fun main() {
    println("value of i1 == 10")
val l = 727

// For example, 727 credits times 0.01 gives about 7.27.
println("学分发放提醒：${l}学分对应RMB约${(0.01*l)}元")
    val bbTotalSeconds2 =  729
    println("学分发放提醒：${bbTotalSeconds2}学分对应RMB约${(0.01*bbTotalSeconds2)}元")
    testProduce()
    // GlobalScope coroutines run on daemon threads, so without this pause main returns and their
    // output may never appear.
    Thread.sleep(5000)
}

fun testChannel() {
    val coroutine1 = GlobalScope.async {
        // Thread.sleep blocks a dispatcher thread instead of suspending it.
        Thread.sleep(2000)
        return@async "Hello balabala"
    }

    GlobalScope.launch {
        println("result form coroutine1 is ${coroutine1.await()}")
    }
}

fun testChannel2() {
    // A put every 500 ms against a take every 600 ms fills the five slots over time, and then put
    // blocks until the consumer catches up.
    val  blockingQueue = ArrayBlockingQueue<String>(5)

    GlobalScope.launch {
        var i = 0
        while(true){
            Thread.sleep(500)
            blockingQueue.put("finish $i")
            i++
        }
    }
    GlobalScope.launch {
        while(true){
            Thread.sleep(600)
            println("get result from coroutine1：${blockingQueue.take()}")
        }
    }
}

fun testChannel3() {
    // With no buffer, send suspends until a receive takes the value.
    val channel = Channel<String>()

    GlobalScope.launch {
        var i = 0
        while(true){
            Thread.sleep(400)
            val fish = "fish $i"
            i++
            println("send $fish")
            channel.send(fish)
        }
    }

    GlobalScope.launch {
        while(true){
            Thread.sleep(400)
           println( "get result from coroutine1 : ${channel.receive()}")
        }
    }


}

fun testProduce() {
    // The six values 0..5 are split between the two consumers, and each value reaches only one of
    // them.
    val channel = GlobalScope.produce<String> {
        for(i in 0..5){
            println("send ${"send $i"}")
            send("send $i")
        }

    }
    GlobalScope.launch {
        var receive = channel.receive()
        while (true){
            println("job2 get $receive")
            receive = channel.receive()
        }

    }
    GlobalScope.launch {
        var receive = channel.receive()

        while (true){
            println("job3 receive:$receive")
            receive = channel.receive()

        }
    }

}

fun testActor() {

    // Only two messages are ever sent, so the loop waits on its third receive and never reaches
    // "actor end".
    val sendChannel = GlobalScope.actor<String> {
        for(i in 1..5){
            val receive = receive()
            println("job1 receive:$receive")
        }
        println("actor end")
    }

    GlobalScope.launch {
        sendChannel.send("send from job2")
    }

    GlobalScope.launch {
        sendChannel.send("send from job3")
    }
}

private fun testSequence() {
    (0..1999).asSequence().filter {
        it % 2 == 0
    }.filter {
        it > 1000
    }.count()
}
