package com.sx.tttyjs.bean;

// A coach's comment row: the same JSON keys as a class comment (HomeDetailsBean).
public class EducationDetailsEvaluateBean extends HomeDetailsBean {
}
