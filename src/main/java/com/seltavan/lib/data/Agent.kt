package com.seltavan.lib.data

class Agent {
    class Data {
        /**
         * One agent of the list, in the order SmartAgentApi reads the reply. name, aismartCode and
         * avatarUrl are what the app reads back; the other fields keep the names of their reply
         * keys.
         */
        data class AiSmart(
            val name: String,
            val aismartCode: String,
            val PjBOJA: Int,
            val PlbxINqoVLkMAz: Int,
            val avatarUrl: String,
            val RiMqNKz: String,
            val UZTumEHT: String,
            val UZTunUxT: String,
            val XeXKNbqaV: Int,
            val XeXKNeuV: Int,
            val XeXKNpmmk: Int,
            val eiMIyPOgVMJ: String,
            val descList: List<String>,
            val gfTu: String,
            val jjIwyYwjeb: Int,
            val WfUuJwoT: Int,
            val XdOiCVm: String,
            val XdOjSLm: String
        )
    }
}
