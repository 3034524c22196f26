package com.melrovan.commonlib.hybird.h5
