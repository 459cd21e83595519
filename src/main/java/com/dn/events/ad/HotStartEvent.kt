package com.dn.events.ad

/**
 * Posted on EventBus about the hot-start splash dialog; [show] is false once it has gone away.
 */
class HotStartEvent(val show: Boolean)
