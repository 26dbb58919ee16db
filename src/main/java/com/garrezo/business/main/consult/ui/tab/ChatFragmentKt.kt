package com.garrezo.business.main.consult.ui.tab
