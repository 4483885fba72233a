/*
 * Extends n_2, implements l_2, and holds one mutable m_2 content field.
 */
package app.model;

import u1.l_2;

import v1.m_2;

import x0.n_2;

public final class ContentNode extends n_2 implements l_2 {
    public m_2 content;
}
