package com.sx.tttyjs.afferent;

// My circles send the same paged query as the essence wall.
public class BarMyAfferent extends EssenceAfferent {
}
