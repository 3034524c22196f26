package com.melrovan.commonlib.bean.mall
