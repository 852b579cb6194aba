/*
 * A category record that reflection fills from server JSON straight into its private fields. datas
 * holds its child categories, which toString appends after the name.
 */
package com.tormevex.tbook.online.data;

import java.util.List;

public class DuShuCategory {
	private Long id;
	private Long parentId;
	private String code;
	private String name;
	public List<DuShuCategory> datas;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		// Example: name A with children B and C gives "A  B  C", two spaces before each child; a
		// null datas gives just the name.
		StringBuilder text = new StringBuilder(name);
		if (datas != null) {
			for (DuShuCategory child : datas) {
				text.append("  ").append(child.name);
			}
		}
		return text.toString();
	}
}
