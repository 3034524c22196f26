package com.alnolio.app.mall.data.alurecycle.model
