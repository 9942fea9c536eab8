package com.tellalia.jijieandroid.payment

/**
 * As a const val, this is inlined at each use, so callers must be recompiled after a change.
 */
const val JUMP_SALES_SERVICE_AGREEMENT = 10001
